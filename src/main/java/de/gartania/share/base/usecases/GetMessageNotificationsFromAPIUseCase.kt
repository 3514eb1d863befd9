/*
 * Fetches the message notification map from the chat repository, converts its keys and values to
 * integers, and returns the result inside an Either, turning any thrown exception into
 * Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ChatRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Load message notifications from the API
 */
class GetMessageNotificationsFromAPIUseCase : KoinComponent {

    val chatRepository: ChatRepository by inject()

    suspend operator fun invoke(): Either<Map<Int?, Int?>> =
        try {
            // Strings that are not numbers become null, so {"7": "3", "x": "2"} yields {7: 3,
            // null: 2}. Several non-numeric keys collapse into one null key, and the last one
            // wins.
            val messageNotifications = chatRepository.getMessageNotifications()
                .mapKeys { it.key.toIntOrNull() }
                .mapValues { it.value.toIntOrNull() }
                .toMap()
            Either.Success(messageNotifications)
        } catch (e: Exception) {
            Either.Error(e)
        }
}

/*
 * Marks every message of one chat as viewed through ChatRepository and reports either success or
 * the caught exception as an Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ChatRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class MarkAllChatMessagesAsViewedAPIUseCase: KoinComponent {
    val chatRepository: ChatRepository by inject()

    suspend operator fun invoke(chatId: Int): Either<Unit> = try {
        chatRepository.markAllAsViewed(chatId = chatId)
        Either.Success(Unit)
    } catch (e: Exception) {
        Either.Error(e)
    }
}

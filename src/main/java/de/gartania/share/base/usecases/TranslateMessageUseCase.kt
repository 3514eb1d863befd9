/*
 * Sends a message entity to the chat repository for translation and returns the repository's
 * entity as Either.Success, or the caught exception as Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.entity.TranslatedMessageEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class TranslateMessageUseCase : KoinComponent {

    /**
     * Private, unlike the repository fields of the other use cases, so callers reach translation
     * only through invoke.
     */
    private val chatRepository: ChatRepository by inject()

    suspend operator fun invoke(translatedMessageEntity: TranslatedMessageEntity): Either<TranslatedMessageEntity> {
        return try {
            Either.Success(chatRepository.translateMessage(translatedMessageEntity))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

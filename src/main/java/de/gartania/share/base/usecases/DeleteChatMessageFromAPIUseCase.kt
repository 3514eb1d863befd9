/*
 * Deletes one message in a chat group through ChatRepository, called like a function via invoke,
 * and reports the outcome as Either instead of throwing.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ChatRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class DeleteChatMessageFromAPIUseCase : KoinComponent {

    val chatRepository: ChatRepository by inject()

    suspend operator fun invoke(chatGroupId: Int, chatMessageId: Int): Either<Unit> {
        return try {
            chatRepository.deleteChatMessage(chatGroupId, chatMessageId)
            Either.Success(Unit)
        } catch (exception: Exception) {
            // The exception itself is kept, so callers can inspect the cause.
            Either.Error(exception)
        }
    }

}

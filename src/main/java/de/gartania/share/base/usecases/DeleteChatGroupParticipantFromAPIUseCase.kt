/*
 * Removes one participant from a chat group through ChatRepository, turning normal completion into
 * Either.Success(Unit) and any caught Exception into Either.Error holding it.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ChatRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class DeleteChatGroupParticipantFromAPIUseCase : KoinComponent {

    val chatRepository: ChatRepository by inject()

    suspend operator fun invoke(chatGroupId: Int, participantId: Int): Either<Unit> {
        return try {
            // Both ids are Int, so the order group id first, then participant id, is not checked
            // by the compiler.
            chatRepository.deleteChatGroupParticipant(chatGroupId, participantId)
            Either.Success(Unit)
        } catch (exception: Exception) {
            Either.Error(exception)
        }
    }

}

/*
 * Deletes a chat group through the Koin-injected ChatRepository and wraps the outcome in Either,
 * so callers check a result instead of catching exceptions.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ChatRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class DeleteChatGroupFromAPIUseCase : KoinComponent {

    /**
     * Koin's inject() delegate resolves the repository lazily, on first access.
     */
    val chatRepository: ChatRepository by inject()

    suspend operator fun invoke(chatGroupId: Int): Either<Unit> {
        return try {
            chatRepository.deleteChatGroup(chatGroupId)
            Either.Success(Unit)
        } catch (exception: Exception) {
            Either.Error(exception)
        }
    }

}

/*
 * Creates a chat group through the Koin-supplied ChatRepository and wraps the entity it returns,
 * or any exception it throws, in Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import org.koin.core.KoinComponent

class CreateChatUseCase() : KoinComponent {
    /**
     * Koin resolves this only when invoke first runs, and that first lookup is not synchronized.
     */
    private val chatRepository: ChatRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get(ChatRepository::class, null, null)
    }

    suspend operator fun invoke(chatGroupEntity: ChatGroupEntity): Either<ChatGroupEntity> {
        try {
            // Callers get the entity the repository returns, not the one passed in.
            val chatEntity = chatRepository.createChat(chatGroupEntity)
            return Either.Success(chatEntity)
        } catch (e: Exception) {
            return Either.Error(e)
        }
    }
}

/*
 * Fetches one chat group by id from the chat repository and wraps the outcome in Either, so
 * callers branch on Success or Error instead of catching exceptions.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetChatGroupByIdFromAPIUseCase: KoinComponent {
    val chatRepository: ChatRepository by inject()

    suspend operator fun invoke(chatGroupId: Int): Either<ChatGroupEntity> {
        return try {
            Either.Success(chatRepository.getChatGroup(chatGroupId))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

/*
 * Loads one chat group through the argument-free invoke that IAPIDataLoader requires, so the group
 * id must be stored first with setParam; repository failures come back as Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetChatGroupFromAPIUseCase: IAPIDataLoader<ChatGroupEntity>,
    KoinComponent {
    val chatRepository: ChatRepository by inject()
    /**
     * Stays -1 until setParam is called, so an earlier invoke requests group -1.
     */
    private var chatGroupId = -1

    override suspend operator fun invoke(): Either<ChatGroupEntity> {
        return try {
            Either.Success(chatRepository.getChatGroup(chatGroupId))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    fun setParam(chatGroupId: Int) {
        this.chatGroupId = chatGroupId
    }
}

/*
 * Loads the messages of one chat group page by page for IPaginatedAPIDataLoader: setParam stores
 * the group id, and each invoke then asks the repository for that page at a fixed size, returning
 * failures as Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.entity.MessageEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetChatMessagesFromAPIUseCase: IPaginatedAPIDataLoader<MessageEntity>,
    KoinComponent {

    companion object {
        /**
         * Sent with every request; callers choose only the page number.
         */
        private const val API_PAGE_SIZE = 60
    }

    val chatRepository: ChatRepository by inject()
    /**
     * Defaults to 1, so invoke before setParam reads group 1.
     */
    private var chatGroupId = 1

    override suspend operator fun invoke(page: Int): Either<Page<MessageEntity>> {
        return try {
            Either.Success(chatRepository.getMessages(
                chatGroupId,
                page,
                API_PAGE_SIZE
            ))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    fun setParam(chatGroupId: Int) {
        this.chatGroupId = chatGroupId
    }
}

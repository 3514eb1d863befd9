/*
 * Loads one page of the chat groups a user has in common from the repository, requesting up to 60
 * items per page, and returns either the page or the caught exception.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCommonChatGroupAPIUseCase : IPaginatedAPIDataLoader<ChatGroupEntity>, KoinComponent {


    companion object {
        private const val API_PAGE_SIZE = 60
    }

    private val chatRepository: ChatRepository by inject()

    /**
     * Stays -1 until setParam is called, so setParam must run before invoke.
     */
    private var userId = -1;

    override suspend fun invoke(page: Int): Either<Page<ChatGroupEntity>> {
        return try {
            val data = chatRepository.getCommonChatGroups(userId, page, API_PAGE_SIZE)
            Either.Success(data)
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    fun setParam(userId: Int) {
        this.userId = userId
    }

}

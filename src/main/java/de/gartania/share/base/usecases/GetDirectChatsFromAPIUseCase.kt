/*
 * Fetches one page of direct chat groups from the injected chat repository for the paginated
 * loader interface. Any exception from the repository is returned as an Either error instead of
 * being thrown.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetDirectChatsFromAPIUseCase: KoinComponent, IPaginatedAPIDataLoader<ChatGroupEntity> {

    val chatRepository: ChatRepository by inject()

    override suspend operator fun invoke(page: Int): Either<Page<ChatGroupEntity>> {
        return try {
            Either.Success(data = chatRepository.getDirectChats(page, API_PAGE_SIZE))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    companion object {
        /**
         * Every request asks for 60 chats; only the page number varies between calls.
         */
        private const val API_PAGE_SIZE: Int = 60
    }
}

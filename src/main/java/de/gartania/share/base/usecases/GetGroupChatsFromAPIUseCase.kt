/*
 * Fetches one page of group chats through the injected chat repository at a fixed page size,
 * returning an Either rather than throwing.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetGroupChatsFromAPIUseCase : IPaginatedAPIDataLoader<ChatGroupEntity>,
	KoinComponent {

	companion object {
		private const val API_PAGE_SIZE = 60
	}

	val chatRepository: ChatRepository by inject()

	/**
	 * Repository failures become Either.Error; only Exception is caught, so other Throwables still
	 * propagate to the caller.
	 */
	override suspend fun invoke(page: Int): Either<Page<ChatGroupEntity>> = try {
		val groupChats = chatRepository.getGroupChats(page, API_PAGE_SIZE)
		Either.Success(groupChats)
	} catch (throwable: Exception) {
		Either.Error(throwable)
	}
}

/*
 * Loads one page of internal users from the user repository, filtered on id against myselfId, and
 * wraps the page or any Exception in Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetInternalUsersExceptMySelfFromAPIUseCase : IPaginatedAPIDataLoader<UserEntity>, KoinComponent {

	companion object {
		private const val API_PAGE_SIZE = 60
	}

	val userRepository: UserRepository by inject()

	/**
	 * Defaults to -1, so until it is set only a user with id -1 would be filtered out.
	 */
	var myselfId: Int = -1

	override suspend fun invoke(page: Int): Either<Page<UserEntity>> = try {
		val users = userRepository.getInternalUsers(page, API_PAGE_SIZE, false)
			.filtered {
				it.id != myselfId
			}
		Either.Success(users)
	} catch (throwable: Exception) {
		Either.Error(throwable)
	}
}

/*
 * Requests a page of users with a fixed page size and no retry, drops the entry matching mySelfId,
 * and returns the result or the caught exception as Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetUsersExceptMyselfFromAPIUseCase : IPaginatedAPIDataLoader<UserEntity>, KoinComponent {

    /**
     * Callers set this before invoke; while it stays -1, only a user with id -1 would be filtered
     * out.
     */
    var mySelfId = -1

    val userRepository : UserRepository by inject()

    override suspend fun invoke(page: Int): Either<Page<UserEntity>> {
        return try {
            // The own user is removed locally by comparing ids with mySelfId.
            val result = userRepository.getUsers(page, API_PAGE_SIZE, retry = false)
            Either.Success(result.filtered { it.id != mySelfId })
        } catch (ex: Exception) {
            Either.Error(ex)
        }
    }

    companion object {
        private const val API_PAGE_SIZE = 60
    }
}

/*
 * Fetches one page of external users from the user repository, sixty per request, and drops the
 * caller's own account by id. Any exception becomes an Either error. Callers must set myselfId
 * before invoking.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * give the id of myself to the ``myselfId`` variable
 */
class GetExternalUsersExceptMySelfFromApiUseCase: KoinComponent, IPaginatedAPIDataLoader<UserEntity> {

    val userRepository: UserRepository by inject()

    /**
     * Until a caller assigns it, the predicate compares against -1.
     */
    var myselfId: Int = -1

    override suspend operator fun invoke(page: Int): Either<Page<UserEntity>> {
        return try {
            // Runs after the repository call, so the predicate passed to filtered is false only
            // for the entry whose id equals myselfId.
            val result = userRepository.getExternalUsers(page, API_PAGE_SIZE, false).filtered { it.id != myselfId }
            Either.Success(data = result)
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    companion object {
        private const val API_PAGE_SIZE: Int = 60
    }
}

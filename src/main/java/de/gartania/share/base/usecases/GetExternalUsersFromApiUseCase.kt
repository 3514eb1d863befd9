/*
 * Fetches one page of external users from the user repository, sixty per request, with no
 * filtering. The page comes back as an Either success, or as an Either error holding the exception
 * if the repository call throws.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetExternalUsersFromAPIUseCase: KoinComponent, IPaginatedAPIDataLoader<UserEntity> {

    val userRepository: UserRepository by inject()

    override suspend operator fun invoke(page: Int): Either<Page<UserEntity>> {
        return try {
            Either.Success(data = userRepository.getExternalUsers(page, API_PAGE_SIZE, false))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    companion object {
        private const val API_PAGE_SIZE: Int = 60
    }
}

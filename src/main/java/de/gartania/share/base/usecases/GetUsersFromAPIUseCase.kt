/*
 * Fetches one page of users through the injected repository at a fixed page size and returns it as
 * Either, turning any thrown Exception into an Error value instead of letting it propagate.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetUsersFromAPIUseCase : IPaginatedAPIDataLoader<UserEntity>, KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val userRepository: UserRepository by inject()

    override suspend operator fun invoke(page: Int): Either<Page<UserEntity>> {
        return try {
            // The page number comes from the caller, while the size is always 60.
            Either.Success(userRepository.getUsers(page, API_PAGE_SIZE, false))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

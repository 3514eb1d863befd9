/*
 * Fetches one page of internal users through the injected UserRepository, asking for 60 entries
 * per page with retry turned off, and wraps the result or any thrown exception in an Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetInternalUsersFromAPIUseCase :
    IPaginatedAPIDataLoader<UserEntity>,
    KoinComponent {

    val userRepository by inject<UserRepository>()

    companion object {
        /**
         * Amount of entries requested at a time from the API.
         */
        private const val API_PAGE_SIZE = 60
    }

    /**
     * The caller picks the page index, which is passed on unchanged; only the page size is fixed
     * here.
     */
    override suspend fun invoke(page: Int): Either<Page<UserEntity>> {
        return try {
            Either.Success(userRepository.getInternalUsers(page = page, pageSize = API_PAGE_SIZE, retry = false))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

/*
 * Searches teams by a query string through UserRepository, 60 per page, and returns Either.Error
 * on any exception. It is a plain operator class with no loader interface, so callers pass the
 * page and query directly on each call.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.TeamsEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetFilteredTeamsFromAPIUseCase : KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val userRepository: UserRepository by inject()

    suspend operator fun invoke(page: Int, searchQuery: String): Either<Page<TeamsEntity>> = try {
        Either.Success(userRepository.getFilteredTeams(searchQuery, page, API_PAGE_SIZE))
    } catch (e: Exception) {
        Either.Error(e)
    }
}

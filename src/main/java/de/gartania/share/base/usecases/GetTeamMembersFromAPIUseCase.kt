/*
 * Fetches one page of a team's members at 60 per page and wraps the page or the exception in
 * Either. teamId is a public property that callers assign directly before invoke; it is -1 until
 * then.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.TeamRepository
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetTeamMembersFromAPIUseCase : KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val teamRepository: TeamRepository by inject()

    var teamId: Int = -1

    suspend operator fun invoke(page: Int): Either<Page<TeamMemberEntity>> = try {
        Either.Success(teamRepository.getTeamMembers(teamId, page, API_PAGE_SIZE))
    } catch (e: Exception) {
        Either.Error(e)
    }
}

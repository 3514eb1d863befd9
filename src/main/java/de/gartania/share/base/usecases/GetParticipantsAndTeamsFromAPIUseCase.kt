package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.ParticipantAndTeamEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetParticipantsAndTeamsFromAPIUseCase : IPaginatedAPIDataLoader<ParticipantAndTeamEntity>, KoinComponent {

    val participantRepository: UserRepository by inject()

    private var excludeContentTypeObjectId: Int = 0
    private var withTeams: Boolean = true

    fun setExcludeContentTypeObjectId(excludeContentTypeObjectId: Int) {
        this.excludeContentTypeObjectId = excludeContentTypeObjectId
    }

    fun setWithTeams(withTeams: Boolean) {
        this.withTeams = withTeams
    }

    /**
     * Any exception from either request makes the whole page an Either.Error, so participants are
     * dropped when only the teams request fails.
     */
    override suspend fun invoke(page: Int) = try {
        val participantList = mutableListOf<ParticipantAndTeamEntity>()
        val result = participantRepository.getFilteredParticipant(
            query = "",
            excludeContentTypeObjectId = excludeContentTypeObjectId,
            page = page,
            pageSize = API_PAGE_SIZE,
        )

        // teams are listed before the participants
        if (withTeams) {
            // Teams use the same page number and size as participants, so page 2 holds teams
            // 61–120 and participants 61–120.
            val teamResult = participantRepository.getFilteredTeams(
                searchQuery = "",
                page = page,
                pageSize = API_PAGE_SIZE,
            )
            participantList.addAll((teamResult.results ?: listOf()).map {
                TeamParticipantEntity(0, it.id, it.name, 0, null, false, null)
            })
        }
        participantList.addAll(result.results ?: listOf())

        // count is the size of this merged list, up to 120 with teams, not a server total, and
        // nextPage is always null.
        Either.Success(
            Page(
                results = participantList,
                count = participantList.size,
                nextPage = null
            )
        )
    } catch (e: Exception) {
        Either.Error(e)
    }

    companion object {
        private const val API_PAGE_SIZE = 60

    }
}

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

    // Whether each list had another page after the last page loaded; page 1 starts both anew
    private var moreParticipants = true
    private var moreTeams = true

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
        if (page == 1) {
            moreParticipants = true
            moreTeams = withTeams
        }
        val participantList = mutableListOf<ParticipantAndTeamEntity>()
        // A list that has run out is not asked for a page past its end
        val result = if (!moreParticipants) null else participantRepository.getFilteredParticipant(
            query = "",
            excludeContentTypeObjectId = excludeContentTypeObjectId,
            page = page,
            pageSize = API_PAGE_SIZE,
        )

        var nextPage = result?.nextPage
        var teamsLeft = false

        // teams are listed before the participants
        if (moreTeams) {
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
            teamsLeft = !teamResult.nextPage.isNullOrEmpty()
            if (nextPage.isNullOrEmpty()) nextPage = teamResult.nextPage
        }
        participantList.addAll(result?.results ?: listOf())
        // Kept only once both requests succeeded, so a retried page asks for the same lists
        moreParticipants = !result?.nextPage.isNullOrEmpty()
        moreTeams = teamsLeft

        // count is the size of this merged list, up to 120 with teams, not a server total, and
        // nextPage is taken from whichever list still has more pages.
        Either.Success(
            Page(
                results = participantList,
                count = participantList.size,
                nextPage = nextPage
            )
        )
    } catch (e: Exception) {
        Either.Error(e)
    }

    companion object {
        private const val API_PAGE_SIZE = 60

    }
}

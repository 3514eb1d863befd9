package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.ParticipantAndTeamEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The search form of GetParticipantsAndTeamsFromAPIUseCase: teams first, then participants.
 */
class GetFilteredParticipantsAndTeamsFromAPIUseCase : IPaginatedSearchableAPIDataLoader<ParticipantAndTeamEntity>, KoinComponent {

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

    override suspend fun invoke(page: Int, searchTerm: String, excludeObjectId: Int?): Either<Page<ParticipantAndTeamEntity>> = try {
        if (page == 1) {
            moreParticipants = true
            moreTeams = withTeams
        }
        val participantList = mutableListOf<ParticipantAndTeamEntity>()
        // A list that has run out is not asked for a page past its end
        val result = if (!moreParticipants) null else participantRepository.getFilteredParticipant(
            query = searchTerm,
            excludeContentTypeObjectId = excludeObjectId ?: excludeContentTypeObjectId,
            page = page,
            pageSize = API_PAGE_SIZE,
        )
        var nextPage = result?.nextPage
        var teamsLeft = false
        if (moreTeams) {
            val teamResult = participantRepository.getFilteredTeams(
                searchQuery = searchTerm,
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
        Either.Success(Page(results = participantList, count = participantList.size, nextPage = nextPage))
    } catch (e: Exception) {
        Either.Error(e)
    }

    companion object {
        private const val API_PAGE_SIZE = 60
    }
}

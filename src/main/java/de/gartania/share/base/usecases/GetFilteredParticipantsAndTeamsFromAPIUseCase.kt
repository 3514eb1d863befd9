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

    fun setExcludeContentTypeObjectId(excludeContentTypeObjectId: Int) {
        this.excludeContentTypeObjectId = excludeContentTypeObjectId
    }

    fun setWithTeams(withTeams: Boolean) {
        this.withTeams = withTeams
    }

    override suspend fun invoke(page: Int, searchTerm: String, excludeObjectId: Int?): Either<Page<ParticipantAndTeamEntity>> = try {
        val participantList = mutableListOf<ParticipantAndTeamEntity>()
        val result = participantRepository.getFilteredParticipant(
            query = searchTerm,
            excludeContentTypeObjectId = excludeObjectId ?: excludeContentTypeObjectId,
            page = page,
            pageSize = API_PAGE_SIZE,
        )
        if (withTeams) {
            val teamResult = participantRepository.getFilteredTeams(
                searchQuery = searchTerm,
                page = page,
                pageSize = API_PAGE_SIZE,
            )
            participantList.addAll((teamResult.results ?: listOf()).map {
                TeamParticipantEntity(0, it.id, it.name, 0, null, false, null)
            })
        }
        participantList.addAll(result.results ?: listOf())
        Either.Success(Page(results = participantList, count = participantList.size, nextPage = null))
    } catch (e: Exception) {
        Either.Error(e)
    }

    companion object {
        private const val API_PAGE_SIZE = 60
    }
}

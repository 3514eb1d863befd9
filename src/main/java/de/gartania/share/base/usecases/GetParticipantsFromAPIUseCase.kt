/*
 * Fetches one page of participants from the user repository with an empty query and a page size of
 * 60, and returns the repository's page unchanged in Either.Success; any exception becomes
 * Either.Error instead of propagating.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

internal class GetParticipantsFromAPIUseCase : IPaginatedAPIDataLoader<UserEntity>, KoinComponent {

    val participantRepository: UserRepository by inject()
    /**
     * Read on every invoke, so set it before loading a page; it defaults to 0.
     */
    var excludeContentTypeObjectId:Int = 0

    override suspend fun invoke(page: Int) = try {
        participantRepository.getFilteredParticipant(
            query = "",
            excludeContentTypeObjectId = excludeContentTypeObjectId,
            page = page,
            pageSize = API_PAGE_SIZE,
        ).let { result ->
            Either.Success(result)
        }
    } catch (e: Exception) {
        Either.Error(e)
    }

    companion object {
        private const val API_PAGE_SIZE = 60

    }
}

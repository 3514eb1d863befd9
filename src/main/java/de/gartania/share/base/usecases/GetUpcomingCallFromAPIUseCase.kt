/*
 * Fetches one page of upcoming calls from the injected repository, tags each as upcoming and
 * returns the page as Either, so any exception becomes Either.Error instead of propagating.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallPlannedState
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetUpcomingCallFromAPIUseCase : IPaginatedAPIDataLoader<CallEntity>, KoinComponent {

    val callRepository : CallRepository by inject()

    override suspend fun invoke(page: Int): Either<Page<CallEntity>> {
        return try {
            // Loads the requested page
            val result = callRepository.getUpcomingCalls(page = page)
            // Null results skip the tagging, and a Page with null results is still returned as
            // Success.
            result.results?.forEach {
                it.status = CallPlannedState.UPCOMING
            }
            Either.Success(Page(result.results, result.count, result.nextPage))
        } catch (ex: Exception) {
            Either.Error(ex)
        }
    }
}

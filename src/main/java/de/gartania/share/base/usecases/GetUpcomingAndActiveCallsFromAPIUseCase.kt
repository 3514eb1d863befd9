/*
 * Issues two CallRepository requests for the same page number and merges them. Each call is
 * stamped ACTIVE or UPCOMING, matching the states GetUpcomingAndActiveCallsFromDBUseCase queries.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallPlannedState
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The active and the upcoming calls of the same page in one page, active first.
 */
class GetUpcomingAndActiveCallsFromAPIUseCase : IPaginatedAPIDataLoader<CallEntity>, KoinComponent {

    val callRepository: CallRepository by inject()

    override suspend fun invoke(page: Int): Either<Page<CallEntity>> = try {
        val active = callRepository.getActiveCalls(page)
        val upcoming = callRepository.getUpcomingCalls(page)
        active.results?.forEach { it.status = CallPlannedState.ACTIVE }
        upcoming.results?.forEach { it.status = CallPlannedState.UPCOMING }
        // A null results list on either side counts as empty.
        val results = active.results.orEmpty() + upcoming.results.orEmpty()
        // The two counts are summed, and nextPage is the active one unless that is null or empty.
        // For example, active count 3 without a nextPage plus upcoming count 80 with one gives
        // count 83 and the upcoming nextPage.
        Either.Success(
            Page(
                results = results,
                count = active.count + upcoming.count,
                nextPage = if (active.nextPage.isNullOrEmpty()) upcoming.nextPage else active.nextPage
            )
        )
    } catch (e: Exception) {
        Either.Error(e)
    }
}

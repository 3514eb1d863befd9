/*
 * Fetches one page of past calls from the call repository, marks each returned call as PAST, and
 * returns a new Page with the same results, count and next-page link in Either.Success; any
 * exception becomes Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallPlannedState
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetPastCallsFromAPIUseCase : IPaginatedAPIDataLoader<CallEntity>, KoinComponent {

    val callRepository: CallRepository by inject()

    override suspend fun invoke(page: Int) = try {
        callRepository.getPastCalls(
            page = page,
        ).let { callListPage ->
            callListPage.results?.forEach {
                // Changes the entities in place, so the returned list carries the PAST state; a
                // null results list is skipped.
                it.status = CallPlannedState.PAST
            }
            Either.Success(
                Page(
                    results = callListPage.results,
                    count = callListPage.count,
                    nextPage = callListPage.nextPage
                )
            )
        }
    } catch (e: Exception) {
        Either.Error(e)
    }

}

/*
 * Loads one page of active calls from the call repository, sets each call's status to ACTIVE and
 * wraps any failure in Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallPlannedState
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetActiveCallsFromAPIUseCase : IPaginatedAPIDataLoader<CallEntity>, KoinComponent {

    val callRepository: CallRepository by inject()

    override suspend fun invoke(page: Int): Either<Page<CallEntity>> = try {
        // The status set here overwrites whatever the server sent; a page with null results is
        // returned unchanged.
        callRepository.getActiveCalls(page).let { callListPage ->
            callListPage.results?.forEach { it.status = CallPlannedState.ACTIVE }
            Either.Success(callListPage)
        }
    } catch (e: Exception) {
        Either.Error(e)
    }
}

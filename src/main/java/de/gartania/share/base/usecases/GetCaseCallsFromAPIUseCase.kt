/*
 * Fetches all calls of one case in a single request and wraps any failure in Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCaseCallsFromAPIUseCase : KoinComponent {

    val callRepository: CallRepository by inject()

    /**
     * No paging; the repository returns a plain list.
     */
    suspend operator fun invoke(caseId: Int): Either<List<CallEntity>> = try {
        Either.Success(callRepository.getCaseCalls(caseId))
    } catch (e: Exception) {
        Either.Error(e)
    }
}

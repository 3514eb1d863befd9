/*
 * Assigns a call to a case through the injected CallRepository, returning the result or any thrown
 * Exception as an Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.utility.CaseToAssign
import org.koin.core.KoinComponent
import org.koin.core.inject

class AssignCallToCaseUseCase : KoinComponent {
    /**
     * Koin resolves this lazily inside invoke's try, so a missing binding becomes Either.Error.
     */
    val callRepository: CallRepository by inject()

    suspend operator fun invoke(
        callId: Int,
        caseEntity: CaseToAssign
    ): Either<Any> {
        try {
            return Either.Success(callRepository.assignCallToCase(callId, caseEntity))
        } catch (e: Exception) {
            return Either.Error(e)
        }
    }
}

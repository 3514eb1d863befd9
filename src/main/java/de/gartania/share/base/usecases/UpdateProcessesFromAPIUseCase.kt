/*
 * Sends one case process update through the injected CaseRepository and returns the outcome as
 * Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.CaseProcessEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class UpdateProcessesFromAPIUseCase : KoinComponent {

    val caseRepository: CaseRepository by inject()

    suspend operator fun invoke(
        caseId : Int,
        processEntity: CaseProcessEntity
    ): Either<CaseProcessEntity> {
        try {
            caseRepository.updateProcess(caseId, processEntity)
            // Success carries the processEntity passed in and ignores any value updateProcess
            // returns, so it only shows that the call finished without throwing.
            return Either.Success(processEntity)
        } catch (e: Exception) {
            return Either.Error(e)
        }
    }
}

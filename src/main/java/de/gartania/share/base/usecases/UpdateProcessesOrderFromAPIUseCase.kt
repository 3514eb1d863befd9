/*
 * Has the injected case repository update the order of one process within a case, and wraps the
 * outcome in Either so that any thrown exception becomes an error value.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.CaseProcessEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class UpdateProcessesOrderFromAPIUseCase: KoinComponent {
    val caseRepository: CaseRepository by inject()

    suspend operator fun invoke(caseId: Int, processEntity: CaseProcessEntity): Either<CaseProcessEntity> {
        return try {
            caseRepository.updateProcessOrder(caseId, processEntity)

            // The success carries back the same entity that was passed in, not anything the
            // repository returns.
            Either.Success(processEntity)
        } catch (ex: Exception) {
            Either.Error(ex)
        }
    }
}

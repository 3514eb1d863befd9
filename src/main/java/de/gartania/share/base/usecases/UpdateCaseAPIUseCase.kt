/*
 * Offers two invoke overloads on the injected CaseRepository: one changes only a case's status and
 * the other applies a whole CaseEntity update. Both wrap the repository's result in
 * Either.Success, or an exception it throws in Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.CaseEntity.CaseStatus
import org.koin.core.KoinComponent
import org.koin.core.inject

class UpdateCaseAPIUseCase : KoinComponent {

    val caseRepository : CaseRepository by inject()

    suspend operator fun invoke(caseId : Int, caseStatus: CaseStatus) : Either<CaseEntity> {
        return try {
            val case = caseRepository.updateCaseStatus(caseId, caseStatus)
            Either.Success(case)
        } catch (e : Exception) {
            Either.Error(e)
        }
    }

    /**
     * Kotlin picks this overload when the second argument is a CaseEntity rather than a
     * CaseStatus.
     */
    suspend operator fun invoke(caseId : Int, update : CaseEntity) : Either<CaseEntity> {
        return try {
            val case = caseRepository.updateCase(caseId, update)
            Either.Success(case)
        } catch (e : Exception) {
            Either.Error(e)
        }
    }
}

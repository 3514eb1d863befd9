/*
 * Loads a single case by the id set beforehand and wraps any failure in Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.CaseEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Also known as GetCaseFromAPIUseCase.
 */
typealias GetCaseFromAPIUseCase = GetCaseDetailsFromApiUseCase

class GetCaseDetailsFromApiUseCase : IAPIDataLoader<CaseEntity>, KoinComponent {

    val caseRepository: CaseRepository by inject()

    /**
     * invoke uses -1 until setParam has been called.
     */
    private var caseId: Int = -1

    fun setParam(caseId: Int) {
        this.caseId = caseId
    }

    /**
     * One case per call, with no page argument.
     */
    override suspend fun invoke(): Either<CaseEntity> = try {
        Either.Success(caseRepository.getCase(caseId))
    } catch (e: Exception) {
        Either.Error(e)
    }
}

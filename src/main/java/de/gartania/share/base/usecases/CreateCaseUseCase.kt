/*
 * Creates a case through the Koin-supplied CaseRepository and wraps the entity it returns, or any
 * thrown exception, in Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.CaseEntity
import org.koin.core.KoinComponent

class CreateCaseUseCase() : KoinComponent {
    /**
     * Koin resolves this on first use, without synchronization.
     */
    val caseRepository: CaseRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get(CaseRepository::class, null, null)
    }
    suspend operator fun invoke(caseEntity:CaseEntity): Either<CaseEntity> {
        try {
            // Callers get the entity the repository returns, not the argument.
            val casEntity = caseRepository.createCase(caseEntity)
            return Either.Success(casEntity)
        }catch (e:Exception){
            return Either.Error(e)
        }
       }
}

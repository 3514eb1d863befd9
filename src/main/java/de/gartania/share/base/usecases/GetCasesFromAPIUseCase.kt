/*
 * Fetches one page of all cases from CaseRepository at 60 per page. Any exception thrown during
 * the request comes back as Either.Error, so callers branch on the result instead of catching.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.CaseEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCasesFromAPIUseCase : IPaginatedAPIDataLoader<CaseEntity>, KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val caseRepository: CaseRepository by inject()

    override suspend fun invoke(page: Int): Either<Page<CaseEntity>> = try {
        Either.Success(caseRepository.getCases(page, API_PAGE_SIZE))
    } catch (e: Exception) {
        Either.Error(e)
    }
}

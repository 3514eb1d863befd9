/*
 * Fetches one page of all case types from CaseTypeRepository at 60 items a page. It wraps the page
 * in Either.Success, or the thrown exception in Either.Error. Only the page number is needed, so
 * no setter has to run before invoke.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CaseTypeRepository
import de.gartania.share.base.data.room.entity.CaseTypeEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCaseTypesFromAPIUseCase : IPaginatedAPIDataLoader<CaseTypeEntity>, KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val caseTypeRepository: CaseTypeRepository by inject()

    override suspend fun invoke(page: Int): Either<Page<CaseTypeEntity>> = try {
        Either.Success(caseTypeRepository.getCaseTypes(page, API_PAGE_SIZE))
    } catch (e: Exception) {
        Either.Error(e)
    }
}

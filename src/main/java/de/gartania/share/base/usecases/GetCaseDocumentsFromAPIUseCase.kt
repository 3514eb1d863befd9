/*
 * Pages through a case's documents under a given path, 60 per request, and copies the case id onto
 * each result.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.CaseDocumentEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCaseDocumentsFromAPIUseCase : IPaginatedAPIDataLoader<CaseDocumentEntity>, KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val caseRepository: CaseRepository by inject()

    /**
     * Both parameters keep their defaults, -1 and an empty path, until setParam is called.
     */
    private var caseId: Int = -1
    private var path: String = ""

    fun setParam(caseId: Int, path: String) {
        this.caseId = caseId
        this.path = path
    }

    override suspend fun invoke(page: Int): Either<Page<CaseDocumentEntity>> = try {
        // Each call sends the held path with the page, so changing the path means calling setParam
        // again.
        Either.Success(caseRepository.getCaseDocuments(caseId, path, page, API_PAGE_SIZE).also { documents -> documents.results?.forEach { it.caseId = caseId } })
    } catch (e: Exception) {
        Either.Error(e)
    }
}

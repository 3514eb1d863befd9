/*
 * Pages through a case's contacts, 60 per request, for the case id set beforehand, and wraps
 * failures in Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCaseContactsFromAPIUseCase : IPaginatedAPIDataLoader<UserEntity>, KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val caseRepository: CaseRepository by inject()

    /**
     * invoke uses -1 until setCaseId has been called.
     */
    private var caseId: Int = -1

    fun setCaseId(caseId: Int) {
        this.caseId = caseId
    }

    override suspend fun invoke(page: Int): Either<Page<UserEntity>> = try {
        Either.Success(caseRepository.getCaseContacts(caseId, page, API_PAGE_SIZE))
    } catch (e: Exception) {
        Either.Error(e)
    }
}

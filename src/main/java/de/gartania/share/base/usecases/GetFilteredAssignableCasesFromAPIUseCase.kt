/*
 * Searches, one page at a time, the cases that CaseRepository reports as assignable to a call.
 * callId is set beforehand through setCallId and is -1 until then.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.CaseEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetFilteredAssignableCasesFromAPIUseCase : IPaginatedSearchableAPIDataLoader<CaseEntity>, KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val caseRepository: CaseRepository by inject()

    private var callId: Int = -1

    fun setCallId(callId: Int) {
        this.callId = callId
    }

    override suspend fun invoke(page: Int, searchTerm: String, excludeObjectId: Int?): Either<Page<CaseEntity>> = try {
        // A null excludeObjectId is sent as 0; for example, invoke(2, "pump", null) asks for page
        // 2 of 60 with exclusion id 0.
        Either.Success(
            caseRepository.getFilteredCasesAssignableToCall(callId, searchTerm, excludeObjectId ?: 0, page, API_PAGE_SIZE)
        )
    } catch (e: Exception) {
        Either.Error(e)
    }
}

/*
 * Wraps a Koin-injected CaseService for cases, their processes, comments, participants, contacts,
 * histories, teams and documents. Most methods pass their arguments through unchanged, and the
 * paged reads forward page and size as given. A few methods reshape their input first: a status
 * enum is reduced to its value, a process is split into its id and a body, and comment text is
 * wrapped in an entity. Errors from the service are not caught here.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.CaseDocumentEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.CaseHistoryEntity
import de.gartania.share.base.data.room.entity.CaseProcessEntity
import de.gartania.share.base.data.room.entity.CaseProcessOrderEntity
import de.gartania.share.base.data.room.entity.CaseTypeEntity
import de.gartania.share.base.data.room.entity.CommentEntity
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.data.service.CaseService

import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.Response

class CaseRepository : KoinComponent {
    /**
     * Injected lazily by Koin on first access, so Koin must already be started.
     */
    val caseService: CaseService by inject()

    suspend fun createCase(case: CaseEntity): CaseEntity = caseService.createCase(case)

    suspend fun updateCase(caseId: Int, update: CaseEntity): CaseEntity = caseService.updateCase(caseId, update)

    /**
     * Sends status.value rather than the enum itself; the result is the full updated CaseEntity.
     */
    suspend fun updateCaseStatus(caseId: Int, status: CaseEntity.CaseStatus): CaseEntity =
        caseService.updateCaseStatus(caseId, status.value)

    /**
     * The target process is chosen by process.id, so the caller passes only the case id
     * separately, and the whole process goes as the body.
     */
    suspend fun updateProcess(caseId: Int, process: CaseProcessEntity): CaseProcessEntity =
        caseService.updateProcess(caseId, process.id, process)

    /**
     * Only id and processOrder are sent: a process with id 7 and processOrder 3 becomes
     * CaseProcessOrderEntity(7, 3), so other changed fields of the process are not saved by this
     * call.
     */
    suspend fun updateProcessOrder(caseId: Int, process: CaseProcessEntity): CaseProcessOrderEntity =
        caseService.updateProcessOrder(caseId, CaseProcessOrderEntity(process.id, process.processOrder))

    suspend fun getCases(page: Int, pageSize: Int): Page<CaseEntity> = caseService.getCases(page, pageSize)

    suspend fun getFilteredCases(search: String, page: Int, pageSize: Int): Page<CaseEntity> =
        caseService.getFilteredCases(search, page, pageSize)

    suspend fun getCase(caseId: Int): CaseEntity = caseService.getCase(caseId)

    suspend fun getCasesForProduct(productId: Int, page: Int, pageSize: Int): Page<CaseEntity> =
        caseService.getCasesForProduct(productId, page, pageSize)

    suspend fun getCaseComments(caseId: Int, page: Int, pageSize: Int): Page<CommentEntity> =
        caseService.getCaseComments(caseId, page, pageSize)

    /**
     * Wraps the raw text in a CommentEntity whose other fields keep their default values.
     */
    suspend fun sendComment(caseId: Int, text: String): CommentEntity =
        caseService.sendComment(caseId, CommentEntity(comment = text))

    suspend fun getCaseProcesses(caseId: Int, page: Int, pageSize: Int): Page<CaseProcessEntity> =
        caseService.getCaseProcesses(caseId, page, pageSize)

    suspend fun getCaseParticipants(caseId: Int, page: Int, pageSize: Int): Page<ParticipantEntity> =
        caseService.getCaseParticipants(caseId, page, pageSize)

    suspend fun getCaseContacts(caseId: Int, page: Int, pageSize: Int): Page<UserEntity> =
        caseService.getCaseContacts(caseId, page, pageSize)

    suspend fun getCaseHistories(caseId: Int, page: Int, pageSize: Int): Page<CaseHistoryEntity> =
        caseService.getCaseHistories(caseId, page, pageSize)

    suspend fun getCaseTeams(caseId: Int, page: Int, pageSize: Int): Page<TeamsEntity> =
        caseService.getCaseTeams(caseId, page, pageSize)

    /**
     * Unlike the other paged reads, this one is also narrowed by filePath, and its page size
     * parameter is named size.
     */
    suspend fun getCaseDocuments(caseId: Int, filePath: String, page: Int, size: Int): Page<CaseDocumentEntity> =
        caseService.getCaseDocuments(caseId, filePath, page, size)

    suspend fun getFilteredCasesAssignableToCall(
        callId: Int, searchByName: String, excludeContentTypeObjectId: Int, page: Int, pageSize: Int
    ): Page<CaseEntity> = caseService.getFilteredCasesAssignableToCall(callId, searchByName, excludeContentTypeObjectId, page, pageSize)

    suspend fun getPossibleProducts(page: Int, pageSize: Int): Page<ProductEntity> =
        caseService.getPossibleProducts(page, pageSize)

    /**
     * Not paged, so no page arguments are sent; CaseTypeRepository.getAllCaseTypes makes the same
     * service call.
     */
    suspend fun getAllCaseTypes(): Page<CaseTypeEntity> = caseService.getAllCaseTypes()

    /**
     * Returns the raw Retrofit Response, so an error status does not throw here; callers must
     * check isSuccessful themselves.
     */
    suspend fun deleteProcess(caseId: Int, processId: Int): Response<Unit> = caseService.deleteProcess(caseId, processId)
}

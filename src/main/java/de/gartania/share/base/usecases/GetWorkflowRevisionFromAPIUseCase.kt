/*
 * Fetches the revision data for one workflow id from the injected repository and returns it as an
 * Either, so a thrown Exception becomes an Either.Error instead of propagating.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.WorkflowRevisionsEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetWorkflowRevisionFromAPIUseCase : KoinComponent {

    val workflowRepository: WorkflowRepository by inject()

    suspend operator fun invoke(workflowId: Int) : Either<WorkflowRevisionsEntity> {
        return try {
            val response: WorkflowRevisionsEntity = workflowRepository.getWorkflowRevision(workflowId)
            Either.Success(response)
        } catch(e: Exception) {
            // Failures from getWorkflowRevision reach the caller only through this error value.
            Either.Error(e)
        }
    }

    companion object {
        private const val API_PAGE_SIZE = 60
    }

}

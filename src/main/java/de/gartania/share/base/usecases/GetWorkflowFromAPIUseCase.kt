/*
 * Fetches one workflow at a given revision from the repository injected through Koin and returns
 * it wrapped in Either, so callers get a value instead of a thrown exception.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.WorkflowEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetWorkflowFromAPIUseCase : KoinComponent {

    val workflowRepository: WorkflowRepository by inject()

    suspend operator fun invoke(workflowId: Int, revisionId: Int) : Either<WorkflowEntity> {
        return try {
            val response: WorkflowEntity = workflowRepository.getWorkflow(workflowId, revisionId)
            Either.Success(response)
        } catch(e: Exception) {
            // Any Exception from getWorkflow is returned here as an Either.Error holding it.
            Either.Error(e)
        }
    }

    companion object {
        private const val API_PAGE_SIZE = 60
    }

}

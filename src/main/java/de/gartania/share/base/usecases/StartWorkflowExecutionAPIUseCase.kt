/*
 * Starts a workflow execution through the repository and wraps the returned status entity, or any
 * thrown exception, in an Either so callers branch on the result instead of catching.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.WorkflowExecutionStatusEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class StartWorkflowExecutionAPIUseCase : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which happens inside invoke.
     */
    val workflowRepository: WorkflowRepository by inject()

    suspend operator fun invoke(workflowId: Int, revisionId: Int): Either<WorkflowExecutionStatusEntity> {
        return try {
            Either.Success(workflowRepository.startExecution(workflowId, revisionId))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

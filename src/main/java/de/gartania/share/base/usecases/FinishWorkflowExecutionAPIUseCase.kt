/*
 * Asks the injected WorkflowRepository to finish a workflow execution for one revision. It wraps
 * the returned status, or any thrown Exception, in an Either, so callers get a result value
 * instead of an exception.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.WorkflowExecutionStatusEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class FinishWorkflowExecutionAPIUseCase : KoinComponent {
    /**
     * Koin resolves this lazily on first access, which happens inside invoke's try block.
     */
    val workflowRepository: WorkflowRepository by inject()

    suspend operator fun invoke(workflowId: Int, revisionId: Int): Either<WorkflowExecutionStatusEntity> {
        return try {
            val result = workflowRepository.finishExecution(workflowId, revisionId)
            Either.Success(result)
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

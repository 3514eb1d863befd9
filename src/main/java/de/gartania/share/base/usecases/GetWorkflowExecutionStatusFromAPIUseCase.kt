/*
 * Requests the execution status of one workflow revision from the repository and returns it as
 * Success, or returns any thrown Exception as Error so callers handle failures as values.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.WorkflowExecutionStatusEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetWorkflowExecutionStatusFromAPIUseCase : KoinComponent {

    val workflowRepository: WorkflowRepository by inject()

    suspend operator fun invoke(workflowId: Int, revisionId: Int): Either<WorkflowExecutionStatusEntity> {
        return try {
            // Both ids are passed through unchanged, and no range check happens here.
            Either.Success(workflowRepository.getExecutionStatus(workflowId, revisionId))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

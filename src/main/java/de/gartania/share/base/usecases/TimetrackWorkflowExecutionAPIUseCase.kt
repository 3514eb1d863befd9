/*
 * Records a time span for one workflow step by passing the ids and start and stop times to the
 * repository, returning the stored timetracking entity as Success or the failure as Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.WorkflowExecutionTimetrackingEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class TimetrackWorkflowExecutionAPIUseCase : KoinComponent {

    val workflowRepository: WorkflowRepository by inject()

    suspend operator fun invoke(
        workflowId: Int,
        revisionId: Int,
        stepId: Int,
        startedAt: String,
        stoppedAt: String
    ): Either<WorkflowExecutionTimetrackingEntity> {
        // Timestamps are forwarded unchanged as strings, with no parsing or order check here, so
        // any bad value is caught only if the repository throws.
        return try {
            Either.Success(
                workflowRepository.timetrackWorkflowExecution(
                    workflowId,
                    revisionId,
                    stepId,
                    startedAt,
                    stoppedAt
                )
            )
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

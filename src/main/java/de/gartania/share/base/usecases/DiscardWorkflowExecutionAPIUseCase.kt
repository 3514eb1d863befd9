/*
 * Asks WorkflowRepository to discard the execution of one workflow revision, returning
 * Either.Success(Unit) when the call completes and Either.Error with the caught exception
 * otherwise.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class DiscardWorkflowExecutionAPIUseCase : KoinComponent {

    val workflowRepository: WorkflowRepository by inject()

    suspend operator fun invoke(workflowId: Int, revisionId: Int): Either<Unit> {
        return try {
            // Only completion matters here; nothing from this call is passed on to the caller.
            workflowRepository.discardExecution(workflowId, revisionId)
            Either.Success(Unit)
        } catch (exception: Exception) {
            Either.Error(exception)
        }
    }

}

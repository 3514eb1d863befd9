/*
 * Passes a step-finish request to the injected WorkflowRepository, with optional file content
 * paired with its media type, text and widget data. The possibly null result, or any thrown
 * Exception, is wrapped in an Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.WidgetDataEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionStepFinishEntity
import okhttp3.MediaType
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class FinishWorkflowExecutionStepAPIUseCase : KoinComponent {
    val workflowRepository: WorkflowRepository by inject()

    /**
     * Only contentFile has a default, so callers that skip it must name the later arguments; null
     * text or widget data is passed through unchanged.
     */
    suspend operator fun invoke(workflowId: Int, revisionId: Int, stepId: Int, contentFile: Pair<File, MediaType>? = null, contentText: String?, widgetData: Array<WidgetDataEntity>?): Either<WorkflowExecutionStepFinishEntity?> {
        return try {
            val result = workflowRepository.finishExecutionStep(workflowId, revisionId, stepId, contentFile, contentText, widgetData)
            // A null entity from the repository still counts as Success, so callers must check the
            // value as well as the Either branch.
            Either.Success(result)
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

/*
 * Wraps the injected WorkflowService so callers get workflow lists, steps, downloaded step files
 * and execution calls without building service requests themselves. Listing flattens each returned
 * workflow to its first revision and copies the workflow's id and due date onto it. Execution
 * calls pass a workflow id and revision id pair through, and starting, finishing, finishing a step
 * and skipping a step also send the current client time from getISODateTime. Finishing a step
 * sends a multipart upload for a file or a text, and a JSON widget body in every other case. The
 * class holds no state besides the service.
 */
package de.gartania.share.base.data.repository

import android.content.Context

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.ExecuteWidgetEntity
import de.gartania.share.base.data.room.entity.StepEntity
import de.gartania.share.base.data.room.entity.WidgetDataEntity
import de.gartania.share.base.data.room.entity.WorkflowEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionStatusEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionStepFinishEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionTimetrackingEntity
import de.gartania.share.base.data.room.entity.WorkflowRevisionsEntity
import de.gartania.share.base.data.service.WorkflowService
import de.gartania.share.base.utility.getISODateTime
import de.gartania.share.base.utility.saveToFile

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.File
import java.lang.reflect.Type

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.koin.core.KoinComponent
import org.koin.core.inject

class WorkflowRepository : KoinComponent {
    /**
     * Resolved lazily by Koin on first access; every network call in this class goes through it.
     */
    val workflowService: WorkflowService by inject()

    suspend fun getWorkflows(page: Int, pageSize: Int): Page<WorkflowEntity> {
        val list: MutableList<WorkflowEntity> = mutableListOf()
        val pageRes = workflowService.getWorkflows(page, pageSize)
        // A null results array yields an empty page; workflows whose revisions are null, empty or
        // start with null are dropped rather than failing.
        pageRes.results?.forEach { workflow ->
            val workflowRevisionList: Array<WorkflowEntity?>? = workflow.workflowRevisions
            if (workflowRevisionList.isNullOrEmpty()) {
                return@forEach
            }
            val workflowRevision = workflowRevisionList.first() ?: return@forEach
            // The revision entity is changed in place, so the parent's id and due date travel with
            // the revision returned to callers.
            workflowRevision.workflowId = workflow.id
            workflowRevision.dueDate = workflow.dueDate
            list.add(workflowRevision)
        }
        // The count is the size of the filtered list, not a server total; with 3 results of which
        // one has no revisions, the page counts 2.
        return Page(list, list.count(), pageRes.nextPage)
    }

    suspend fun getWorkflow(workflowId: Int, workflowRevisionId: Int): WorkflowEntity {
        return workflowService.getWorkflow(workflowId, workflowRevisionId)
    }

    suspend fun getWorkflowRevision( workflowRevisionId: Int): WorkflowRevisionsEntity {
        return workflowService.getWorkflowRevision(workflowRevisionId)
    }

    suspend fun getSteps(workflowId: Int, workflowRevisionId: Int, page: Int, pageSize: Int): Page<StepEntity>  {
        return workflowService.getStepsOfWorkflow(workflowId, workflowRevisionId, page, pageSize)
    }

    suspend fun getOrderedSteps(workflowId: Int, revisonId: Int): Page<StepEntity>  {
        val singleWorkflow = workflowService.getWorkflow(workflowId, revisonId)
        // All ordered steps come back as one page with count 1 and an empty next-page value,
        // whatever their number; null orderedSteps gives a null list.
        return Page(singleWorkflow.orderedSteps?.toList(), 1, "")
    }

    suspend fun downloadStepData(context: Context, contentFile: String, filename: String? = null): File {
        // Without a filename the file goes to the internal cache under the last path segment of
        // contentFile, so "a/b/c.pdf" becomes "c.pdf"; with a filename it goes to the external
        // cache.
        val file = if(filename == null) {
            File(context.cacheDir, contentFile.split("/").last())
        } else {
            File(context.externalCacheDir, filename)
        }

        val body = workflowService.downloadStepData(contentFile)
        // The response stream is written to the chosen path before the File pointing at it is
        // returned.
        body.byteStream().saveToFile(file.absolutePath)

        return file
    }

    fun executeWidgetToString(widget: ExecuteWidgetEntity?): String? {
        if (widget == null) {
            return null
        }
        val type: Type = ExecuteWidgetEntity::class.java
        // A new Moshi instance with the reflection adapter is built on every call.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter<ExecuteWidgetEntity>(type)
        return jsonAdapter.toJson(widget)
    }

    suspend fun startExecution(workflowId: Int, workflowRevisionId: Int): WorkflowExecutionStatusEntity {
        // The client start time is sent as an ISO date-time string alongside the ids.
        val currentDateTime: String = getISODateTime()
        return workflowService.startWorkflowExecution(workflowId, workflowRevisionId, currentDateTime)
    }

    suspend fun finishExecution(workflowId: Int, workflowRevisionId: Int): WorkflowExecutionStatusEntity {
        val currentDateTime: String = getISODateTime()
        return workflowService.finishWorkflowExecution(workflowId, workflowRevisionId, currentDateTime)
    }

    suspend fun discardExecution(workflowId: Int, workflowRevisionId: Int) {
        return workflowService.discardWorkflowExecution(workflowId, workflowRevisionId)
    }

    suspend fun getExecutionStatus(workflowId: Int, workflowRevisionId: Int): WorkflowExecutionStatusEntity {
        return workflowService.getWorkflowExecutionStatus(workflowId, workflowRevisionId)
    }

    suspend fun timetrackWorkflowExecution(workflowId: Int, workflowRevisionId: Int, stepId: Int, startedAt: String?, finishedAt: String?): WorkflowExecutionTimetrackingEntity {
        // The step id is sent as a string; startedAt and finishedAt pass through unchanged and may
        // be null.
        return workflowService.timetrackWorkflwoExecution(workflowId, workflowRevisionId, stepId.toString(), startedAt, finishedAt)
    }

    // Sends a file, a text or the widget data, depending on which content is given
    suspend fun finishExecutionStep(workflowId: Int, revisonId: Int, stepId: Int, contentFile: Pair<File, MediaType>? = null, contentText: String? = null, widgetData: Array<WidgetDataEntity>?): WorkflowExecutionStepFinishEntity? {
        // Only exactly one of file or text picks a multipart branch; both given or neither given
        // falls to the widget branch.
        return when {
            contentFile != null && contentText == null -> {
                val fileMultipartBody = contentFile.first.asRequestBody(contentFile.second)
                // The service call below picks parts by index 0 to 3, so changing the order of
                // these addFormDataPart calls changes which argument receives which field.
                val requestBody = MultipartBody.Builder()
                            .addFormDataPart("step_id", stepId.toString())
                            .addFormDataPart("client_finished_on", getISODateTime())
                            .addFormDataPart("content_file", contentFile.first.name, fileMultipartBody)
                            .addFormDataPart("content_text", "")
                            .build()
                // The text slot gets the empty content_text part, and the widget slot is null.
                workflowService.finishWorkflowExecutionStep(
                    workflowId,
                    revisonId,
                    requestBody.part(0),
                    requestBody.part(1),
                    requestBody.part(2),
                    requestBody.part(3),
                    null
                )
            }
            contentFile == null && contentText != null -> {
                val requestBody = MultipartBody.Builder()
                            .addFormDataPart("step_id", stepId.toString())
                            .addFormDataPart("client_finished_on", getISODateTime())
                            .addFormDataPart("content_text", contentText)
                            .build()
                // With no content_file part, index 2 holds the text, so the file slot is null
                // here.
                workflowService.finishWorkflowExecutionStep(
                    workflowId,
                    revisonId,
                    requestBody.part(0),
                    requestBody.part(1),
                    null,
                    requestBody.part(2),
                    null
                )
            }
            else -> {
                // widgetData may be null and is sent as given, together with the step id and the
                // current time.
                val executeWidgetEntity = ExecuteWidgetEntity(stepId, getISODateTime(), widgetData)
                workflowService.finishWorkflowExecutionWidgetStep(
                    workflowId,
                    revisonId,
                    executeWidgetEntity
                )
            }
        }
    }

    suspend fun skipExecutionStep(workflowId: Int, workflowRevisionId: Int, stepId: Int): WorkflowExecutionStepFinishEntity {
        // Like finishing, skipping sends the step id as a string and the current client time.
        return workflowService.skipWorkflowExecutionStep(workflowId, workflowRevisionId, stepId.toString(), getISODateTime())
    }

}

/*
 * Retrofit API for workflows. It pages through workflows and their steps, streams step content
 * files, and drives a workflow execution: start, record step time, finish or skip steps, then
 * finish or discard the run. Every execution call names a workflow id and a revision id in its
 * path, so callers carry both through a whole run. Form calls send their fields as a URL-encoded
 * body. The step-finish call sends its fields as multipart parts, and the widget step sends its
 * entity as the request body.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.ExecuteWidgetEntity
import de.gartania.share.base.data.room.entity.StepEntity
import de.gartania.share.base.data.room.entity.WorkflowEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionStatusEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionStepFinishEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionTimetrackingEntity
import de.gartania.share.base.data.room.entity.WorkflowRevisionsEntity

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface WorkflowService {

    /**
     * Both page and pagesize go out as query parameters, for example page=2 and pagesize=60; the
     * page holds WorkflowRevisionsEntity items.
     */
    @GET("workflows/")
    suspend fun getWorkflows(@Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<WorkflowRevisionsEntity>

    /**
     * Both ids fill path segments, so workflow 7, revision 3 requests workflows/7/revisions/3/.
     */
    @GET("workflows/{workflowId}/revisions/{revisionId}/")
    suspend fun getWorkflow(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int): WorkflowEntity

    /**
     * Only the workflow id is sent, and the answer is read as a WorkflowRevisionsEntity.
     */
    @GET("workflows/{workflowId}/")
    suspend fun getWorkflowRevision(@Path("workflowId") workflowId: Int): WorkflowRevisionsEntity

    /**
     * Paged like getWorkflows, but scoped to one revision of one workflow.
     */
    @GET("workflows/{workflowId}/revisions/{revisionId}/steps/")
    suspend fun getStepsOfWorkflow(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<StepEntity>

    @GET
    @Streaming
    suspend fun downloadStepData(@Url contentFile: String): ResponseBody

    /**
     * The client's start time goes as the form field client_started_on; the server's execution
     * status is returned.
     */
    @FormUrlEncoded
    @POST("workflows/{workflowId}/revisions/{revisionId}/execution/")
    suspend fun startWorkflowExecution(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int, @Field("client_started_on") clientStartedOn: String): WorkflowExecutionStatusEntity

    /**
     * Same shape as the start call, with the client's finish time in client_finished_on.
     */
    @FormUrlEncoded
    @POST("workflows/{workflowId}/revisions/{revisionId}/execution/finish/")
    suspend fun finishWorkflowExecution(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int, @Field("client_finished_on") clientFinishedOn: String): WorkflowExecutionStatusEntity

    /**
     * DELETE on the same path that starts an execution; nothing is returned.
     */
    @DELETE("workflows/{workflowId}/revisions/{revisionId}/execution/")
    suspend fun discardWorkflowExecution(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int)

    /**
     * GET on the execution path returns the current status without changing it.
     */
    @GET("workflows/{workflowId}/revisions/{revisionId}/execution/")
    suspend fun getWorkflowExecutionStatus(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int): WorkflowExecutionStatusEntity

    /**
     * started_at and stopped_at may be null; Retrofit leaves null form fields out, so a call can
     * carry only a start or only a stop.
     */
    @FormUrlEncoded
    @POST("workflows/{workflowId}/revisions/{revisionId}/execution/timetracking/")
    suspend fun timetrackWorkflwoExecution(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int, @Field("step_id") stepId: String, @Field("started_at") startedAt: String?, @Field("stopped_at") finishedAt: String?): WorkflowExecutionTimetrackingEntity

    /**
     * Each part is built by the caller; the three nullable parts are left out when null, so a step
     * can finish with a file, text, widget data or none of them.
     */
    @Multipart
    @POST("workflows/{workflowId}/revisions/{revisionId}/execution/steps/")
    suspend fun finishWorkflowExecutionStep(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int, @Part stepId: MultipartBody.Part, @Part clientFinishedOn: MultipartBody.Part, @Part contentFile: MultipartBody.Part?, @Part contentText: MultipartBody.Part?, @Part widgetData: MultipartBody.Part?): WorkflowExecutionStepFinishEntity?

    @POST("workflows/{workflowId}/revisions/{revisionId}/execution/steps/widget/")
    suspend fun finishWorkflowExecutionWidgetStep(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int, @Body executeWidgetEntity: ExecuteWidgetEntity): WorkflowExecutionStepFinishEntity?

    @FormUrlEncoded
    @POST("workflows/{workflowId}/revisions/{revisionId}/execution/steps/skip/")
    suspend fun skipWorkflowExecutionStep(@Path("workflowId") workflowId: Int, @Path("revisionId") workflowRevisionId: Int, @Field("step_id") stepId: String, @Field("client_finished_on") clientSkippedOn: String): WorkflowExecutionStepFinishEntity
}

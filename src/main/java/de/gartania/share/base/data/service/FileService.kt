/*
 * Downloads with streamed, unbuffered bodies that callers read and close.
 */
package de.gartania.share.base.data.service

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileService {

    @GET("workflows/{workflowId}/revisions/{revisionId}/steps/{stepId}/media")
    @Streaming
    suspend fun downloadFile(@Path("workflowId") workflowId: Int, @Path("revisionId") revisionId: Int, @Path("stepId") stepId: Int): ResponseBody

    @GET
    @Streaming
    fun downloadFileByUrl(@Url url: String): Call<ResponseBody>

}

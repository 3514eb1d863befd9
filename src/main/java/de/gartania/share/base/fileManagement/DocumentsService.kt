/*
 * Retrofit API for documents. It streams a file from any address, fetches the list of allowed file
 * extensions, and uploads multipart files to a case, a product or a chat message, each returning
 * the stored DocumentEntity.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.ExtensionEntity

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DocumentsService {

    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody

    @GET("fileextensions/")
    suspend fun getWhiteList(): List<ExtensionEntity>

    @Multipart
    @POST("cases/{caseId}/documents/{filePath}")
    suspend fun uploadCaseFile(@Path("caseId") caseId: Int, @Path("filePath") category: String, @Part file: MultipartBody.Part, @Part type: MultipartBody.Part, @Part contentType: MultipartBody.Part, @Part name: MultipartBody.Part): DocumentEntity

    @Multipart
    @POST("products/{productId}/documents/")
    suspend fun uploadProductFile(@Path("productId") productId: Int, @Part file: MultipartBody.Part, @Part type: MultipartBody.Part, @Part contentType: MultipartBody.Part, @Part name: MultipartBody.Part): DocumentEntity

    /**
     * Path values bind by name, so messageId and groupId land in their own segments regardless of
     * parameter order.
     */
    @Multipart
    @POST("chatgroups/{groupId}/messages/{messageId}/file/")
    suspend fun uploadChatFile(@Path("messageId") messageId: Int, @Path("groupId") groupId: Int, @Part aFile: MultipartBody.Part, @Part aFileName: MultipartBody.Part): DocumentEntity

    /**
     * Same parts as uploadChatFile, posted to a complete address given by the caller.
     */
    @Multipart
    @POST
    suspend fun uploadChatFileByUrl(@Url fullUrl: String, @Part aFile: MultipartBody.Part, @Part aFileName: MultipartBody.Part): DocumentEntity
}

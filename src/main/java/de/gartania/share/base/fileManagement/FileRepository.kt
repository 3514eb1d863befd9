/*
 * Wraps the injected DocumentsService for downloads, whitelist retrieval and multipart uploads of
 * case, product and chat files. Each upload wraps the file in a RequestBodyWithProgress, which
 * receives the caller's progress listener. It then builds the form fields with a
 * MultipartBody.Builder and reads the parts back out by index to pass them to the service one by
 * one. Downloads from an arbitrary host build a separate Retrofit-backed service at call time
 * instead of using the injected one.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.core.di.modules.KoinModule
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.ExtensionEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MultipartBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit

class FileRepository : KoinComponent {
    val documentsService: DocumentsService by inject()

    val okHttpClient: OkHttpClient by inject()
    val retrofit: Retrofit by inject()

    /**
     * Only downloadFileFromAnyURL assigns this, so reading it before that method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newDocumentsService: DocumentsService

    suspend fun downloadFile(url: String): ResponseBody {
        return documentsService.downloadFile(url)
    }

    // Builds a service bound to the scheme and host of the given URL and downloads through it
    suspend fun downloadFileFromAnyURL(url: String): ResponseBody {
        documentsService
        val base = url.split("/")[0] + "//" + url.split("/")[2]
        // The non-null assertion throws if toHttpUrlOrNull returns null. A new instance is built and stored
        // in newDocumentsService on every call.
        val newRetrofit = KoinModule.provideRetrofit(
            base = base.toHttpUrlOrNull()!!,
            client = okHttpClient,
            gson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        )
        newDocumentsService = KoinModule.provideDocumentsService(retrofit = newRetrofit)
        val temp = newDocumentsService.downloadFile(url)
        return temp
    }

    suspend fun getWhiteList(): List<ExtensionEntity> {
        return documentsService.getWhiteList()
    }

    suspend fun uploadCaseFile(
        caseId: Int,
        progressListener: (percentage: Double, bytesRead: Long) -> Unit,
        category: String,
        file: Pair<File, MediaType?>,
        type: String,
        contentType: String?,
        name: String,
    ): DocumentEntity {
        // The pair's first element is the file to send. Its second element is the media type,
        // which may be null.
        val requestBody = RequestBodyWithProgress(
            file = file.first,
            contentType = file.second,
            progressListener = progressListener,
        )
        val multiPartBodyBuilder = MultipartBody.Builder()
        // Case uploads use "document."-prefixed field names, unlike product uploads. A null
        // contentType is sent as "document".
        multiPartBodyBuilder.addFormDataPart("document.attachment", file.first.name, requestBody)
        multiPartBodyBuilder.addFormDataPart("document.type", type)
        multiPartBodyBuilder.addFormDataPart("contentType", contentType ?: "document")
        multiPartBodyBuilder.addFormDataPart("document.name", name)
        val multiPartBody = multiPartBodyBuilder.build()
        // Parts keep the order in which they were added, so indices 0 to 3 are attachment, type,
        // contentType and name. Reordering the addFormDataPart calls above would pass fields under
        // the wrong parameters.
        val attachment = multiPartBody.part(0)
        val documentType = multiPartBody.part(1)
        val documentContentType = multiPartBody.part(2)
        val documentName = multiPartBody.part(3)
        return documentsService.uploadCaseFile(
            caseId = caseId,
            category = category,
            file = attachment,
            type = documentType,
            contentType = documentContentType,
            name = documentName,
        )
    }

    suspend fun uploadProductFile(
        productId: Int,
        progressListener: (percentage: Double, bytesRead: Long) -> Unit,
        file: Pair<File, MediaType?>,
        type: String,
        contentType: String?,
        name: String,
    ): DocumentEntity {
        val requestBody = RequestBodyWithProgress(
            file = file.first,
            contentType = file.second,
            progressListener = progressListener,
        )
        val multiPartBodyBuilder = MultipartBody.Builder()
        // Same four-part layout and "document" default as the case upload, but with unprefixed
        // field names and no category.
        multiPartBodyBuilder.addFormDataPart("attachment", file.first.name, requestBody)
        multiPartBodyBuilder.addFormDataPart("type", type)
        multiPartBodyBuilder.addFormDataPart("contentType", contentType ?: "document")
        multiPartBodyBuilder.addFormDataPart("name", name)
        val multiPartBody = multiPartBodyBuilder.build()
        // Index order again follows the addFormDataPart calls: attachment, type, contentType,
        // name.
        val attachment = multiPartBody.part(0)
        val documentType = multiPartBody.part(1)
        val documentContentType = multiPartBody.part(2)
        val documentName = multiPartBody.part(3)
        return documentsService.uploadProductFile(
            productId = productId,
            file = attachment,
            type = documentType,
            contentType = documentContentType,
            name = documentName,
        )
    }

    suspend fun uploadChatFile(
        groupId: Int,
        messageId: Int,
        url: String?,
        progressListener: (percentage: Double, bytesRead: Long) -> Unit,
        file: Pair<File, MediaType?>,
        fileName: String
    ): DocumentEntity {
        val requestBody = RequestBodyWithProgress(
            file = file.first,
            contentType = file.second,
            progressListener = progressListener
        )
        val multiPartBodyBuilder = MultipartBody.Builder()
        // Only two parts here: the file at index 0 and its fileName field at index 1.
        multiPartBodyBuilder.addFormDataPart("file", file.first.name, requestBody)
        multiPartBodyBuilder.addFormDataPart("fileName", fileName)

        val multiPartBody: MultipartBody = multiPartBodyBuilder.build()
        val file1 = multiPartBody.part(0)
        val fileName1 = multiPartBody.part(1)
        // A null url sends the upload to the group and message endpoint. Otherwise the given full
        // URL is used, and groupId and messageId are not passed on.
        return if (url == null) {
            documentsService.uploadChatFile(
                messageId = messageId,
                groupId = groupId,
                aFile = file1,
                aFileName = fileName1
            )
        } else {
            documentsService.uploadChatFileByUrl(
                fullUrl = url,
                aFile = file1,
                aFileName = fileName1
            )
        }
    }
}

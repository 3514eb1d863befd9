package de.gartania.share.base.fileManagement

import de.gartania.share.base.core.di.modules.KoinModule
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.ExtensionEntity
import g.e.a.v
import java.io.File
import k.a0
import k.g0
import k.w
import k.y
import k.z
import m.c.c.c
import n.s

class FileRepository : c {
    val documentsService: DocumentsService by inject()

    val okHttpClient: a0 by inject()
    val retrofit: s by inject()

    lateinit var newDocumentsService: DocumentsService

    suspend fun downloadFile(url: String): g0 {
        return documentsService.downloadFile(url)
    }

    // Builds a service bound to the scheme and host of the given URL and downloads through it
    suspend fun downloadFileFromAnyURL(url: String): g0 {
        documentsService
        val base = url.split("/")[0] + "//" + url.split("/")[2]
        // The non-null assertion throws if w.l.g returns null. A new instance is built and stored
        // in newDocumentsService on every call.
        val newRetrofit = KoinModule.provideRetrofit(
            base = w.l.g(base)!!,
            client = okHttpClient,
            gson = v.a().d()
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
        file: Pair<File, y?>,
        type: String,
        contentType: String?,
        name: String,
    ): DocumentEntity {
        val requestBody = RequestBodyWithProgress(
            file = file.first,
            contentType = file.second,
            progressListener = progressListener,
        )
        val multiPartBodyBuilder = z.a()
        // Case uploads prefix the field names with "document."; product uploads send the bare
        // names.
        multiPartBodyBuilder.b("document.attachment", file.first.name, requestBody)
        multiPartBodyBuilder.a("document.type", type)
        multiPartBodyBuilder.a("contentType", contentType ?: "document")
        multiPartBodyBuilder.a("document.name", name)
        val multiPartBody = multiPartBodyBuilder.e()
        // Parts are read back by position, so the builder calls above must stay in this order:
        // attachment, type, contentType, name.
        val attachment = multiPartBody.b(0)
        val documentType = multiPartBody.b(1)
        val documentContentType = multiPartBody.b(2)
        val documentName = multiPartBody.b(3)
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
        file: Pair<File, y?>,
        type: String,
        contentType: String?,
        name: String,
    ): DocumentEntity {
        val requestBody = RequestBodyWithProgress(
            file = file.first,
            contentType = file.second,
            progressListener = progressListener,
        )
        val multiPartBodyBuilder = z.a()
        multiPartBodyBuilder.b("attachment", file.first.name, requestBody)
        multiPartBodyBuilder.a("type", type)
        multiPartBodyBuilder.a("contentType", contentType ?: "document")
        multiPartBodyBuilder.a("name", name)
        val multiPartBody = multiPartBodyBuilder.e()
        // Indices follow the order the parts were added above; reordering those calls sends values
        // to the wrong parameters.
        val attachment = multiPartBody.b(0)
        val documentType = multiPartBody.b(1)
        val documentContentType = multiPartBody.b(2)
        val documentName = multiPartBody.b(3)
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
        file: Pair<File, y?>,
        fileName: String
    ): DocumentEntity {
        val requestBody = RequestBodyWithProgress(
            file = file.first,
            contentType = file.second,
            progressListener = progressListener
        )
        val multiPartBodyBuilder = z.a()
        multiPartBodyBuilder.b("file", file.first.name, requestBody)
        multiPartBodyBuilder.a("fileName", fileName)

        val multiPartBody: z = multiPartBodyBuilder.e()
        // Index 0 is the file part and 1 the fileName part, matching the order they were added.
        val file1 = multiPartBody.b(0)
        val fileName1 = multiPartBody.b(1)
        // With a url the upload goes to that full address, and groupId and messageId are not sent.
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

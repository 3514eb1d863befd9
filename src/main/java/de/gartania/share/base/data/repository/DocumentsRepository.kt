/*
 * Downloads a workflow step's file through the Koin-injected FileService, writes its byte stream
 * to a local file and returns that file. All three methods name the file from workflow and step
 * ids plus an extension. They differ only in the folder: PDFs go to the public Downloads
 * directory, and photos and videos go to the app's cache directory.
 */
package de.gartania.share.base.data.repository

import android.content.Context
import android.os.Environment
import de.gartania.share.base.data.service.FileService
import de.gartania.share.base.utility.saveToFile
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class DocumentsRepository : KoinComponent {

    val fileService: FileService by inject()


    suspend fun downloadPDF(context: Context, workflowId: Int, revisionId: Int, stepId: Int): File {

        // revisionId goes to the service but not into the name, so every revision of one step
        // lands on the same path; for example, workflow 7, step 3 gives 7-3.pdf.
        val path = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$workflowId-$stepId.pdf")
        val result = fileService.downloadFile(workflowId, revisionId, stepId)
        val body = result.byteStream()
        body.saveToFile(path.absolutePath)
        return path

    }


    suspend fun downloadPhoto(context: Context, workflowId: Int, revisionId: Int, stepId: Int): File {

            val path = File(context.cacheDir,"$workflowId-$stepId.jpg")
            val result = fileService.downloadFile(workflowId, revisionId, stepId)
            val body = result.byteStream()
            body.saveToFile(path.absolutePath)
            return path

    }

    suspend fun downloadVideo(context: Context, workflowId: Int, revisionId: Int, stepId: Int):
            File {

        val path = File(context.cacheDir, "$workflowId-$stepId.mp4")
        val result = fileService.downloadFile(workflowId, revisionId, stepId)
        val body = result.byteStream()
        body.saveToFile(path.absolutePath)
        return path

    }


}

/*
 * Processes the service's upload queue until it is empty, one entry at a time in queue order. Each
 * entry gets a FileEntity row marked UPLOADING. Its content URI is copied into a private cache
 * folder, and the copy is sent through the product, case or chat upload use case chosen by the
 * entry's place. The row, the notification and the service's currentUpload and uploading fields
 * are updated as the run goes. The entity reference is shared with the result callbacks. The
 * temporary folder is deleted and the entry dequeued whether the upload succeeds or fails.
 */
package de.gartania.share.base.fileManagement

import android.net.Uri
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.data.room.entity.FileServiceException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import kotlin.jvm.internal.Ref

/** FileService's upload worker: uploads the queued files one after another. */
internal suspend fun FileService.runUploadProductDocument(scope: CoroutineScope) =
    FileServiceUploadProductDocument1(this).invoke(scope)

/**
 * Holds the FileService whose queue, database, resolver and notification methods it drives.
 */
internal class FileServiceUploadProductDocument1(val service: FileService) {

    suspend fun invoke(scope: CoroutineScope) {
        // The queue is checked again after each entry, so entries added during an upload are
        // handled in the same run.
        while (service.openUploads.isNotEmpty()) {
            // The entry stays at index 0 while it is worked on and is removed only at the end.
            val upload = service.openUploads[0]
            service.currentUpload = upload
            service.uploading = true
            service.createUploadNotification()
            // A shared holder, so the result callbacks and the catch block see the entity once it
            // is stored; it stays empty if a failure comes before the insert.
            val fileEntity = Ref.ObjectRef<FileEntity>()
            var tempDir: File? = null
            try {
                val uri = Uri.parse(upload.getString(FileService.URI))
                val entity = upload.getSerializable(FileService.FILE) as FileEntity
                entity.status = FileEntity.Status.UPLOADING
                entity.progress = 0
                // The generated row id is written back so that the later progress and status
                // updates target this row.
                entity.id = service.shareDatabase.fileDao().insert(entity).toInt()
                fileEntity.element = entity
                val resolver = service.contentResolver
                // Falls back from the stored name to the URI's last segment to "file"; a null name
                // with a URI ending in report.pdf gives report.pdf.
                val name = entity.name ?: uri.lastPathSegment ?: "file"
                // A folder of its own keeps the file's name, which the upload sends
                val dir = File(service.cacheDir, entity.uuid ?: "upload").apply { mkdirs() }
                // Set only after the folder exists, so the finally block deletes nothing when an
                // earlier step failed.
                tempDir = dir
                val file = File(dir, name)
                // A null stream fails the non-null assertion; the catch block then reports the
                // failure.
                resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                // A missing or unparsable type falls back to application/octet-stream.
                val mediaType = resolver.getType(uri)?.toMediaTypeOrNull() ?: "application/octet-stream".toMediaType()
                // A type on the queue entry wins over the entity's content type.
                val type = upload.getString(FileService.TYPE) ?: entity.contentType.value
                val id = upload.getInt(FileService.ID)
                // PRODUCTS and CASES choose their use cases; any other place, including none, goes
                // to the chat upload.
                val result = when (upload.getString(FileService.PLACE)) {
                    FileService.PRODUCTS -> service.uploadProductDocumentUseCase(
                        id, Pair(file, mediaType), type, null, name,
                        FileServiceUploadProductDocumentResult1(this, fileEntity)
                    )
                    // A missing case file path is sent as an empty string.
                    FileService.CASES -> service.uploadCaseDocumentUseCase(
                        id, Pair(file, mediaType), upload.getString(FileService.CASE_FILE_PATH) ?: "", type, null, name,
                        FileServiceUploadProductDocumentResult2(this, fileEntity)
                    )
                    else -> service.uploadChatDocumentUseCase(
                        id, upload.getInt(FileService.MESSAGE_ID), null, Pair(file, mediaType), name,
                        FileServiceUploadProductDocumentResult3(this, fileEntity)
                    )
                }
                // Success sets the row to 100 percent and then UPLOADED; an Either.Error is
                // handled like a thrown exception.
                when (result) {
                    is Either.Success -> {
                        service.shareDatabase.fileDao().updateProgress(entity.id!!, 100)
                        service.shareDatabase.fileDao().updateStatus(entity.id!!, FileEntity.Status.UPLOADED)
                        // The finished state goes to notification 1, the same id onFailed uses.
                        service.updateNotificationProgress(100, true, notificationId = 1)
                    }
                    is Either.Error -> onFailed(fileEntity.element, result.exception)
                }
            } catch (e: Exception) {
                onFailed(fileEntity.element, e)
            } finally {
                tempDir?.deleteRecursively()
            }
            // Removal happens after the finally block, so a failed entry is also dropped and never
            // retried in this loop.
            service.openUploads.remove(upload)
            service.uploading = false
        }
    }

    // The failed notification is shown first, so the user sees it even when no row was stored.
    private fun onFailed(entity: FileEntity?, e: Exception) {
        service.updateNotificationProgress(100, true, notificationId = 1, failed = true)
        // Without an entity or a row id, only the notification changes.
        val id = entity?.id ?: return
        val dao = service.shareDatabase.fileDao()
        // Stores a readable message and the stack trace on the row.
        dao.updateFileException(id, FileServiceException(null, e.userReadableMessage(service), e.stackTrace.toList()))
        dao.updateStatus(id, FileEntity.Status.UPLOAD_FAILED)
        // This is the last write, so the row ends as NOT_UPLOADED.
        dao.updateStatus(id, FileEntity.Status.NOT_UPLOADED)
    }
}

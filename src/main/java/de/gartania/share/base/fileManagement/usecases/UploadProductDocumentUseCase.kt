/*
 * Uploads a document for a product through the injected FileRepository and returns an Either: the
 * resulting DocumentEntity as Success, or any Exception thrown during the upload as Error, so
 * callers never see it thrown.
 */
package de.gartania.share.base.fileManagement.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.fileManagement.FileRepository
import okhttp3.MediaType
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class UploadProductDocumentUseCase : KoinComponent {
    /**
     * Koin resolves this lazily, on first access inside invoke.
     */
    val fileRepository by inject<FileRepository>()

    suspend operator fun invoke(
        productId: Int,
        contentFile: Pair<File, MediaType>,
        type: String,
        contentType: String?,
        name: String,
        progressListener: (bytesSent: Double, bytesTotal: Long) -> Unit
    ): Either<DocumentEntity> {
        return try {
            // The repository expects progressListener second, ahead of contentFile, unlike
            // invoke's parameter order; a null contentType is forwarded as is.
            val uploadProductDocument = fileRepository.uploadProductFile(
                productId,
                progressListener,
                contentFile,
                type,
                contentType,
                name
            )
            Either.Success(data = uploadProductDocument)
        } catch (e: Exception) {
            // Error carries the original exception so the caller decides how to report the failed
            // upload.
            Either.Error(e)
        }


    }
}

/*
 * Uploads a file for a chat message through the injected FileRepository and folds the outcome into
 * an Either: the stored DocumentEntity becomes Success, and any Exception thrown during the upload
 * becomes Error instead of reaching the caller.
 */
package de.gartania.share.base.fileManagement.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.fileManagement.FileRepository
import okhttp3.MediaType
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class UploadChatDocumentUseCase : KoinComponent {
    /**
     * Koin resolves this lazily, on first access inside invoke.
     */
    val fileRepository by inject<FileRepository>()

    suspend operator fun invoke(
        groupId: Int,
        messageId: Int,
        url: String?,
        file: Pair<File, MediaType>,
        fileName: String,
        progressListener: (bytesSent: Double, bytesTotal: Long) -> Unit
    ): Either<DocumentEntity> {
        return try {
            // The repository takes progressListener before the file, so the arguments are
            // reordered relative to invoke's parameters; a null url is forwarded unchanged.
            val uploadChatDocument = fileRepository.uploadChatFile(
                groupId,
                messageId,
                url,
                progressListener,
                file,
                fileName,
            )
            Either.Success(data = uploadChatDocument)
        } catch (e: Exception) {
            // The caught exception is returned rather than rethrown, so callers branch on Error.
            Either.Error(e)
        }

    }
}

/*
 * Uploads a file for a case through the repository and returns the resulting DocumentEntity as
 * Either.Success. Any thrown Exception comes back as Either.Error.
 */
package de.gartania.share.base.fileManagement.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.fileManagement.FileRepository
import okhttp3.MediaType
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class UploadCaseDocumentUseCase: KoinComponent {

    private val fileRepository: FileRepository by inject()

    suspend operator fun invoke(
        caseId: Int,
        contentFile: Pair<File, MediaType?>,
        filePath: String,
        type: String,
        contentType: String?,
        name: String,
        progressListener: (Double, Long) -> Unit,
    ): Either<DocumentEntity> {
        try {
            // The repository takes arguments in a different order from invoke: progressListener
            // comes second, and filePath precedes contentFile. Any reordering on either side must
            // keep these matched.
            val uploadCaseFile = fileRepository.uploadCaseFile(
                caseId,
                progressListener,
                filePath,
                contentFile,
                type,
                contentType,
                name
            )
            return Either.Success(uploadCaseFile)
        } catch (exception: Exception) {
            return Either.Error(exception)
        }
    }
}

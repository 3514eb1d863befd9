/*
 * Returns the photo for one workflow step as a file, reusing a copy already in the app cache and
 * downloading through the documents repository only when none is usable; any exception becomes
 * Either.Error.
 */
package de.gartania.share.base.usecases

import android.content.Context
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.DocumentsRepository
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class DownloadImageFromAPIUseCase: KoinComponent  {
    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val documentRepository: DocumentsRepository by inject()

    /**
     * For workflowId 12 and stepId 3 the cache is checked for 12-3.jpg, and files of zero or one
     * byte fall through to the download; revisionId is used only in the download.
     */
    suspend operator fun invoke(context: Context, workflowId: Int, revisionId: Int, stepId: Int): Either<File> {
        return try {
            // check if data is already stored in cache
            val file = File(context.cacheDir, "$workflowId-$stepId.jpg")

            // if we have a valid file, return it:
            if (file.isFile && file.length() > 1L) {
                return Either.Success(file)
            }

            val workflows = documentRepository.downloadPhoto(context, workflowId, revisionId, stepId)

            Either.Success(workflows)
        } catch (ex: Exception) {
            Either.Error(ex)
        }
    }
}

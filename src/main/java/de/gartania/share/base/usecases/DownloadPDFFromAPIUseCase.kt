/*
 * Downloads a file from a content URL through the workflow repository under the given file name,
 * and returns it as Either.Success or, on any exception, Either.Error.
 */
package de.gartania.share.base.usecases

import android.content.Context
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class DownloadPDFFromAPIUseCase: KoinComponent  {

    val workflowRepository: WorkflowRepository by inject()

    suspend operator fun invoke(context: Context, contentFileUrl: String, filename: String): Either<File> {
        return try {
            val workflows =
                workflowRepository.downloadStepData(context, contentFileUrl, filename)

            Either.Success(workflows)
        } catch (ex: Exception) {
            // Failures are returned rather than thrown, so callers branch on the result.
            Either.Error(ex)
        }
    }
}

/*
 * Downloads step execution data through the workflow repository, passing only the content file so
 * the repository's default file name applies, and wraps the file or any exception in Either.
 */
package de.gartania.share.base.usecases

import android.content.Context
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import okhttp3.HttpUrl
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class DownloadStepExecutionDataFromAPIUseCase: KoinComponent  {
    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val workflowRepository: WorkflowRepository by inject()
    val baseUrl: HttpUrl by inject()

    suspend operator fun invoke(context: Context, contentFile: String): Either<File> {
        return try {
            // the file name is left at the repository's default
            val workflows =
                workflowRepository.downloadStepData(context, contentFile)

            Either.Success(workflows)
        } catch (ex: Exception) {
            // Exceptions from the repository come back as Either.Error rather than reaching the
            // caller.
            Either.Error(ex)
        }
    }

}

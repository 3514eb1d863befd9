/*
 * Downloads a file from a caller-supplied URL through the repository and reports the outcome as an
 * Either. Both a thrown Exception and a null result become Either.Error.
 */
package de.gartania.share.base.fileManagement.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.fileManagement.FileRepository
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.koin.core.inject

class DownloadFileFromAnyUrlUseCase: KoinComponent {

    private val fileRepository: FileRepository by inject()

    suspend operator fun invoke(
        url:String
    ): Either<ResponseBody> {
        try {
            // The repository call may return null. That case turns into Either.Error carrying a
            // fresh NullPointerException, so callers handle it like any other failure.
            val fileBody = fileRepository.downloadFileFromAnyURL(url) ?: return Either.Error(NullPointerException())
            return Either.Success(fileBody)
        } catch (exception: Exception) {
            return Either.Error(exception)
        }
    }

}

/*
 * Wraps the repository's download for one URL in a suspend call. It returns the response body as
 * Either.Success, or any thrown Exception as Either.Error.
 */
package de.gartania.share.base.fileManagement.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.fileManagement.FileRepository
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.koin.core.inject

class DownloadFileFromAPIUseCase: KoinComponent {

    /**
     * Koin resolves this lazily on first access, and that access happens inside the try block of
     * invoke.
     */
    private val fileRepository: FileRepository by inject()

    suspend operator fun invoke(
        url:String
    ): Either<ResponseBody> {
        try {
            val fileBody = fileRepository.downloadFile(url)
            return Either.Success(fileBody)
        } catch (exception: Exception) {
            return Either.Error(exception)
        }
    }

}

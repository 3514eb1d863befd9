/*
 * Returns a step's video wrapped in an Either. It first looks for a cached file named from the
 * workflow and step ids, and otherwise asks the injected DocumentsRepository to download it.
 * Failures become Either.Error instead of being thrown.
 */
package de.gartania.share.base.usecases

import android.content.Context
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.DocumentsRepository
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class DownloadVideoFromAPIUseCase : KoinComponent {
    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val documentRepository: DocumentsRepository by inject()

    suspend operator fun invoke(context: Context, workflowId: Int, revisionId: Int, stepId: Int): Either<File> {
        return try {
            // Reuse a previously downloaded video from the cache if it is present
            val videoCacheFile = File(context.cacheDir, "$workflowId-$stepId.mp4")
            // A missing file, or one of 100 bytes or fewer, is not treated as a cache hit, so a
            // 0-byte leftover leads to a fresh download.
            if (videoCacheFile.isFile && videoCacheFile.length() > 100) {
                Either.Success(videoCacheFile)
            } else {
                Either.Success(documentRepository.downloadVideo(context, workflowId, revisionId, stepId))
            }
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}

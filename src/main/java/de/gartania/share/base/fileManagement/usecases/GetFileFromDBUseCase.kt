/*
 * Wraps the file DAO's lookups by row id or by URL in Either, turning any thrown exception into
 * Either.Error.
 */
package de.gartania.share.base.fileManagement.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.fileManagement.FileEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Reads a stored file row; Success(null) when there is none. */
class GetFileFromDBUseCase : KoinComponent {

    private val shareDatabase: ShareDatabase by inject()

    operator fun invoke(id: Int): Either<FileEntity?> = try {
        Either.Success(shareDatabase.fileDao().getFileById(id))
    } catch (e: Exception) {
        Either.Error(e)
    }

    /**
     * The URL may be null and is passed to the DAO unchanged.
     */
    operator fun invoke(url: String?): Either<FileEntity?> = try {
        Either.Success(shareDatabase.fileDao().getFileByUrlOnce(url))
    } catch (e: Exception) {
        Either.Error(e)
    }
}

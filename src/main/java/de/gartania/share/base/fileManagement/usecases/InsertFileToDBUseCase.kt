package de.gartania.share.base.fileManagement.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.fileManagement.FileEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Stores a file row and returns it as stored, with its generated id. */
class InsertFileToDBUseCase : KoinComponent {

    private val shareDatabase: ShareDatabase by inject()

    operator fun invoke(file: FileEntity): Either<FileEntity?> = try {
        val id = shareDatabase.fileDao().insert(file)
        Either.Success(shareDatabase.fileDao().getFileById(id.toInt()))
    } catch (e: Exception) {
        Either.Error(e)
    }
}

package de.gartania.share.base.fileManagement.usecases

import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.fileManagement.FileEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Stores (or replaces) the file rows and returns their row ids. */
class InsertFilesInDBUseCase : KoinComponent {

    private val shareDatabase: ShareDatabase by inject()

    suspend operator fun invoke(files: List<FileEntity>): List<Long> = shareDatabase.fileDao().insertAll(files)
}

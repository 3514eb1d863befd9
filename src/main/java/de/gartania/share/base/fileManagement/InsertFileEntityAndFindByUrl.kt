/*
 * Inserts a file record, then on success reads it back by the inserted record's URL and hands that
 * lookup result to the callback. An insert error goes straight to the callback.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.core.Either

fun FileViewModel.insertFileEntityAndFindByUrl(fileEntity: FileEntity, callback: (either: Either<FileEntity?>) -> Unit) {
    when (val result = insertFileToDBUseCase(fileEntity)) {
        is Either.Success -> {
            // The !! throws if a successful insert carries null data.
            getFileEntityByUrl(result.data!!.url) {
                callback(it)
            }
        }
        is Either.Error -> {
            callback(result)
        }
    }
}

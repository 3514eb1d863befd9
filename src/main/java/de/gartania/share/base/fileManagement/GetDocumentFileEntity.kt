/*
 * Looks up the stored file record for a document's attachment, and if there is none yet, builds
 * one from the document and the given productId and inserts it. The callback gets the existing
 * record, the insert's outcome, or the lookup error.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.utility.createFileEntity
import kotlinx.coroutines.CoroutineScope

fun FileViewModel.getDocumentFileEntity(documentEntity: DocumentEntity, productId: Int, callback: (either: Either<FileEntity?>) -> Unit, coroutineScope: CoroutineScope) {
    when (val result = getFileFromDBUseCase(documentEntity.attachment)) {
        is Either.Success -> {
            // A successful lookup with null data is treated as a missing record.
            if (result.data == null) {
                val fileEntity = documentEntity.createFileEntity(productId)
                insertFileEntityIntoDB(coroutineScope, fileEntity) {
                    callback(it)
                }
            } else {
                callback(result)
            }
        }
        is Either.Error -> {
            callback(result)
        }
    }
}

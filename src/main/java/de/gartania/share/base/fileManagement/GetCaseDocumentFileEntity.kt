/*
 * Looks up the stored file record for a case document's attachment, and if there is none yet,
 * builds one from the document and inserts it. The callback gets the existing record, the insert's
 * outcome, or the lookup error.
 */
package de.gartania.share.base.fileManagement

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.CaseDocumentEntity
import de.gartania.share.base.utility.createFileEntity
import kotlinx.coroutines.CoroutineScope

fun FileViewModel.getCaseDocumentFileEntity(caseDocumentEntity: CaseDocumentEntity, callback: (either: Either<FileEntity?>) -> Unit, coroutineScope: CoroutineScope) {
    when (val result = getFileFromDBUseCase(caseDocumentEntity.content.attachment)) {
        is Either.Success -> {
            // A successful lookup whose data is null means no record exists yet for this
            // attachment.
            if (result.data == null) {
                val fileEntity = caseDocumentEntity.createFileEntity()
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

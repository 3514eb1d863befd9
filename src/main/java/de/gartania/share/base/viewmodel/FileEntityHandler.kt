/*
 * Routes a document lookup result to media navigation: a found entity is posted for navigation; a
 * missing one is built from the document and inserted with a retry callback bound to this handler.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.utility.createFileEntity
import kotlinx.coroutines.CoroutineScope

class FileEntityHandler(
    val viewModel: ProductsViewModel,
    val scope: CoroutineScope,
    val document: DocumentEntity,
    val productId: Int?
) : Function1<FileEntity?, Unit>{

    override fun invoke(entity: FileEntity?) {
        if (entity != null) {
            // postValue lets this run off the main thread.
            viewModel._navigateToMediaFragment.postValue(Event(entity))
        } else {
            // No local file yet: insert it, then navigate again
            viewModel.insertProductDocumentFile(scope, document.createFileEntity(productId), SetNavigateRetry(this@FileEntityHandler))
        }
    }

}

/*
 * Pages over the stored documents of the product given to setParam, creating a new PagingSource
 * from the DAO factory per invoke. Without setParam, the query runs with productId -1.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.DocumentEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetProductDocumentsFromDBUseCase : IPaginatedDBDataLoader<DocumentEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    private var productId: Int = -1

    fun setParam(productId: Int) {
        this.productId = productId
    }

    override fun invoke(): PagingSource<Int, DocumentEntity> =
        shareDatabase.documentsDao().getByProductId(productId).asPagingSourceFactory().invoke()
}

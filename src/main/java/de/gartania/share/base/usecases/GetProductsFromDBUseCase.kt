/*
 * Returns the product DAO's PagingSource directly, unlike the other database loaders that go
 * through asPagingSourceFactory, so getAll itself yields the source.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.ProductEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetProductsFromDBUseCase : IPaginatedDBDataLoader<ProductEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    override fun invoke(): PagingSource<Int, ProductEntity> =
        shareDatabase.productDao().getAll()
}

/*
 * Declares the product data operations: delete by id, single and batch lookups, and paging sources
 * of products, a product's documents and its experts. It uses PagingSource rather than
 * DataSource.Factory.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.PagingSource

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.UserEntity

/** Implemented by ProductDao_Impl, written by hand; not processed by Room. */
interface ProductDao : IShareEntityDao<ProductEntity> {
    fun deleteById(id: Int)

    fun getAll(): PagingSource<Int, ProductEntity>

    fun getProductById(productId: Int): ProductEntity?

    fun getProductDocuments(id: Int): PagingSource<Int, DocumentEntity>

    fun getProductExperts(id: Int): PagingSource<Int, UserEntity>

    fun loadAllByIds(productIds: IntArray): List<ProductEntity>
}

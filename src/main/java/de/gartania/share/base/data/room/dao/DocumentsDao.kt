/*
 * Room DAO for product documents. It clears the table and pages one product's documents, most
 * recently modified first by the text of lastModifiedOn.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.DocumentEntity

@Dao
interface DocumentsDao : IShareEntityDao<DocumentEntity> {
    @Query("DELETE FROM DocumentEntity")
    override fun deleteAll()

    /**
     * Documents whose productId is null are never returned here.
     */
    @Query("SELECT * FROM DocumentEntity WHERE productId = :productId ORDER BY lastModifiedOn DESC")
    fun getByProductId(productId: Int): DataSource.Factory<Int, DocumentEntity>
}

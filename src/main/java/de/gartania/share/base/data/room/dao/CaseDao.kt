/*
 * Room DAO for cases. It clears the table, deletes one case by id, and pages cases most recently
 * modified first, either all of them or only the given ids.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.CaseEntity

@Dao
interface CaseDao : IShareEntityDao<CaseEntity> {
    @Query("DELETE FROM CaseEntity")
    override fun deleteAll()

    @Query("DELETE FROM CaseEntity WHERE id = :id")
    fun deleteById(id: Int)

    /**
     * lastModified is a string column, so rows sort by the text of the stored value.
     */
    @Query("SELECT * FROM CaseEntity ORDER BY lastModified DESC")
    fun getAll(): DataSource.Factory<Int, CaseEntity>

    @Query("SELECT * FROM CaseEntity WHERE id IN (:ids) ORDER BY lastModified DESC")
    fun getByIds(ids: List<Int>): DataSource.Factory<Int, CaseEntity>
}

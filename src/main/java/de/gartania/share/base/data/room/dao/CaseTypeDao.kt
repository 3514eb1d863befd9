/*
 * Room DAO for case types. It clears the table and pages every stored type in no defined order,
 * since the query has no ORDER BY.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.CaseTypeEntity

@Dao
interface CaseTypeDao : IShareEntityDao<CaseTypeEntity> {
    @Query("DELETE FROM CaseTypeEntity")
    override fun deleteAll()

    @Query("SELECT * FROM CaseTypeEntity")
    fun getAll(): DataSource.Factory<Int, CaseTypeEntity>
}

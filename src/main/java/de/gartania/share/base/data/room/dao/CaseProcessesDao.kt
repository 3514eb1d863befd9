/*
 * Room DAO for a case's processes. It clears the table, pages one case's processes in
 * processOrder, and updates a single stored process.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.CaseProcessEntity

@Dao
interface CaseProcessesDao : IShareEntityDao<CaseProcessEntity> {
    @Query("DELETE FROM CaseProcessEntity")
    override fun deleteAll()

    @Query("SELECT * FROM CaseProcessEntity WHERE caseId = :caseId ORDER BY processOrder")
    fun getByCaseId(caseId: Int): DataSource.Factory<Int, CaseProcessEntity>

    /**
     * Room matches the row by primary key and changes nothing if no row has that key.
     */
    @Update
    fun update(process: CaseProcessEntity)
}

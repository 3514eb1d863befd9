/*
 * Room DAO for case history entries. It clears the table and pages one case's entries, latest date
 * first, with nothing filtered beyond the case id.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.CaseHistoryEntity

@Dao
interface CaseHistoryDao : IShareEntityDao<CaseHistoryEntity> {
    @Query("DELETE FROM CaseHistoryEntity")
    override fun deleteAll()

    @Query("SELECT * FROM CaseHistoryEntity WHERE caseId = :caseId ORDER BY date DESC")
    fun getCaseHistoryWithByCaseId(caseId: Int): DataSource.Factory<Int, CaseHistoryEntity>
}

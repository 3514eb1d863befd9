/*
 * Room DAO for a case's document tree. It clears it, pages a case's top-level entries, and pages
 * the children of one entry, so a view walks one level at a time.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.CaseDocumentEntity

@Dao
interface CaseDocumentsDao : IShareEntityDao<CaseDocumentEntity> {
    @Query("DELETE FROM CaseDocumentEntity")
    override fun deleteAll()

    /**
     * A null parentId marks the top level.
     */
    @Query("SELECT * FROM CaseDocumentEntity WHERE caseId = :caseId AND parentId IS NULL")
    fun getCaseDocumentWithByCaseId(caseId: Int): DataSource.Factory<Int, CaseDocumentEntity>

    @Query("SELECT * FROM CaseDocumentEntity WHERE parentId = :parentId")
    fun getCaseDocumentByParentId(parentId: Int): DataSource.Factory<Int, CaseDocumentEntity>
}

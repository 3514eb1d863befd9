/*
 * Room DAO for case comments. It clears the table and pages comments latest date first, either all
 * of them or only those of one case.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.CommentEntity

@Dao
interface CommentDao : IShareEntityDao<CommentEntity> {
    @Query("DELETE FROM CommentEntity")
    override fun deleteAll()

    @Query("SELECT * FROM CommentEntity ORDER BY date DESC")
    fun getAll(): DataSource.Factory<Int, CommentEntity>

    /**
     * Rows with a null caseId never match.
     */
    @Query("SELECT * FROM CommentEntity WHERE caseId = :caseId ORDER BY date DESC")
    fun getByCaseId(caseId: Int): DataSource.Factory<Int, CommentEntity>
}

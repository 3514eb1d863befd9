/*
 * Room DAO for workflows. It clears the table, pages all of them, and reads one by the workflowId
 * column, returning null when none matches.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.WorkflowEntity

@Dao
interface WorkflowDao : IShareEntityDao<WorkflowEntity> {
    @Query("DELETE FROM WorkflowEntity")
    override fun deleteAll()

    @Query("SELECT * FROM WorkflowEntity WHERE workflowId = :workflowId LIMIT 1")
    fun getWorkflowById(workflowId: Int): WorkflowEntity?

    @Query("SELECT * FROM WorkflowEntity")
    fun getAll(): DataSource.Factory<Int, WorkflowEntity>
}

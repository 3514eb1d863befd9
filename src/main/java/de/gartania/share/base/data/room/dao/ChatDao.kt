/*
 * Room DAO for chat groups. It clears the table and pages every group with the latest updatedOn
 * first; updatedOn is a string, so rows sort by its text.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.ChatGroupEntity

@Dao
interface ChatDao : IShareEntityDao<ChatGroupEntity> {
    @Query("DELETE FROM ChatGroupEntity")
    override fun deleteAll()

    @Query("SELECT * FROM ChatGroupEntity ORDER BY updatedOn DESC")
    fun getAll(): DataSource.Factory<Int, ChatGroupEntity>
}

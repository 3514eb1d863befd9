/*
 * Room DAO for guests. It clears the table and pages every stored guest in no defined order.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.GuestEntity

@Dao
interface GuestDao : IShareEntityDao<GuestEntity> {
    @Query("DELETE FROM GuestEntity")
    override fun deleteAll()

    @Query("SELECT * FROM GuestEntity")
    fun getAll(): DataSource.Factory<Int, GuestEntity>
}

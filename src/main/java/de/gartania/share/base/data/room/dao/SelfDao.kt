/*
 * Room DAO for one SelfEntity row. get returns the first stored row or null, insert replaces on a
 * key clash, and deleteAll clears it.
 */
package de.gartania.share.base.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import de.gartania.share.base.data.room.entity.SelfEntity

@Dao
interface SelfDao {
    @Query("SELECT * FROM SelfEntity LIMIT 1")
    fun get(): SelfEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(self: SelfEntity)

    @Query("DELETE FROM SelfEntity")
    fun deleteAll()
}

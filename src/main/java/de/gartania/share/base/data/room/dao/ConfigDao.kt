/*
 * Room DAO for one stored configuration row: get returns the first row or null, and insert
 * replaces any row whose key clashes.
 */
package de.gartania.share.base.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import de.gartania.share.base.data.room.entity.ConfigEntity

@Dao
interface ConfigDao {
    @Query("SELECT * FROM ConfigEntity LIMIT 1")
    fun get(): ConfigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config: ConfigEntity)
}

/*
 * Room DAO for one stored call-safety-warning row. get suspends and returns the first row or null,
 * while insert blocks and replaces any row with the same key.
 */
package de.gartania.share.base.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import de.gartania.share.base.data.room.entity.ShowCallSafetyWarningEntity

@Dao
interface ShowCallSafetyWarningDao {
    @Query("SELECT * FROM ShowCallSafetyWarningEntity LIMIT 1")
    suspend fun get(): ShowCallSafetyWarningEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ShowCallSafetyWarningEntity)
}

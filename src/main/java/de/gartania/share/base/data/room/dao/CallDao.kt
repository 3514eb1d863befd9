/*
 * Room DAO for calls. It clears the table and returns paged data source factories of calls sorted
 * by planned start: all calls, calls in one state, or calls in any state from a list.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallPlannedState

@Dao
interface CallDao : IShareEntityDao<CallEntity> {
    @Query("DELETE FROM CallEntity")
    override fun deleteAll()

    @Query("SELECT * FROM CallEntity ORDER BY plannedStart")
    fun getAll(): DataSource.Factory<Int, CallEntity>

    @Query("SELECT * FROM CallEntity WHERE status = :state ORDER BY plannedStart")
    fun getState(state: CallPlannedState): DataSource.Factory<Int, CallEntity>

    /**
     * An empty states list matches no row, so the factory yields no calls.
     */
    @Query("SELECT * FROM CallEntity WHERE status IN (:states) ORDER BY plannedStart")
    fun getStates(states: List<CallPlannedState>): DataSource.Factory<Int, CallEntity>
}

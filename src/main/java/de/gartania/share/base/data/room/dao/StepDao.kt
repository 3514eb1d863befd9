/*
 * Room DAO for steps. It clears the table, pages steps by stepNumber (all of them or only given
 * ids), and updates one stored step by primary key.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.StepEntity

@Dao
interface StepDao : IShareEntityDao<StepEntity> {
    @Query("DELETE FROM StepEntity")
    override fun deleteAll()

    @Query("SELECT * FROM StepEntity ORDER BY stepNumber")
    fun getAll(): DataSource.Factory<Int, StepEntity>

    /**
     * Ids with no stored step are simply absent from the result.
     */
    @Query("SELECT * FROM StepEntity WHERE id IN (:ids) ORDER BY stepNumber")
    fun getByIds(ids: List<Int>): DataSource.Factory<Int, StepEntity>

    @Update
    fun update(step: StepEntity)
}

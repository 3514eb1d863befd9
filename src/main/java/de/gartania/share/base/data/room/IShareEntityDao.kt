package de.gartania.share.base.data.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/** What every cached entity's DAO offers the paged lists: store a page, store one, delete, clear. */
interface IShareEntityDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<@JvmSuppressWildcards T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)

    @Delete
    fun delete(entity: T)

    fun deleteAll()
}

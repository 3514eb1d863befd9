/*
 * Room DAO for users. It clears the table, reads one user by id or null, pages all users or only
 * given ids in no defined order, and updates one user by primary key.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.UserEntity

@Dao
interface UserDao : IShareEntityDao<UserEntity> {
    @Query("DELETE FROM UserEntity")
    override fun deleteAll()

    @Query("SELECT * FROM UserEntity WHERE id = :id")
    fun getById(id: Int): UserEntity?

    @Query("SELECT * FROM UserEntity")
    fun getAll(): DataSource.Factory<Int, UserEntity>

    @Query("SELECT * FROM UserEntity WHERE id IN (:ids)")
    fun getByIds(ids: List<Int>): DataSource.Factory<Int, UserEntity>

    @Update
    fun update(user: UserEntity)
}

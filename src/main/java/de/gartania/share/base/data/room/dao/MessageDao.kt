package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import de.gartania.share.base.data.room.IShareEntityDao
import de.gartania.share.base.data.room.entity.MessageEntity

@Dao
interface MessageDao : IShareEntityDao<MessageEntity> {
    @Query("DELETE FROM MessageEntity")
    override fun deleteAll()

    @Query("DELETE FROM MessageEntity WHERE id = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM MessageEntity WHERE receiver = :chatGroupId")
    fun deleteByChatGroupId(chatGroupId: Int)

    @Query("SELECT * FROM MessageEntity WHERE receiver = :chatGroupId ORDER BY createdOn DESC")
    fun getByChatGroupId(chatGroupId: Int): DataSource.Factory<Int, MessageEntity>
}

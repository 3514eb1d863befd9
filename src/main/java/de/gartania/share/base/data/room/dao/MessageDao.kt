/*
 * Room DAO for chat messages, tied to their chat group through the receiver column. It deletes all
 * messages, one by id or a whole group, pages a group's messages newest first, and reads one by
 * id. The overriding insert reads each incoming message's stored copy with getById, then writes
 * the batch through insertAll, all in one transaction.
 */
package de.gartania.share.base.data.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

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

    /**
     * createdOn is a string column, so newest first follows its text order.
     */
    @Query("SELECT * FROM MessageEntity WHERE receiver = :chatGroupId ORDER BY createdOn DESC")
    fun getByChatGroupId(chatGroupId: Int): DataSource.Factory<Int, MessageEntity>

    @Query("SELECT * FROM MessageEntity WHERE id = :id")
    fun getById(id: Int): MessageEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<MessageEntity>): List<Long>

    /** A page read before a message's file arrived keeps the stored message with the file, however late the page is written. */
    @Transaction
    override fun insert(entities: List<MessageEntity>): List<Long> =
        insertAll(entities.map { m -> getById(m.id)?.takeIf { m.file == null && it.file != null } ?: m })
}

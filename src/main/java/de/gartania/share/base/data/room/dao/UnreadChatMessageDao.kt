/*
 * Room DAO for unread chat message markers, used through plain blocking calls: insert with
 * replace, list a group's markers, read one by id, and delete by id, by entity or all.
 */
package de.gartania.share.base.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import de.gartania.share.base.data.room.entity.UnreadChatMessageEntity

@Dao
interface UnreadChatMessageDao {
    /**
     * Deletes by id without needing the entity loaded, unlike the overload below, which matches on
     * the entity's primary key.
     */
    @Query("DELETE FROM UnreadChatMessageEntity WHERE id = :id")
    fun delete(id: Int)

    @Delete
    fun delete(unreadChatMessageEntity: UnreadChatMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(unreadChatMessageEntity: UnreadChatMessageEntity)

    @Query("SELECT * FROM UnreadChatMessageEntity WHERE chatGroupId = :chatGroupId")
    fun getByChatGroupId(chatGroupId: Int): List<UnreadChatMessageEntity>

    @Query("SELECT * FROM UnreadChatMessageEntity WHERE id = :id")
    fun get(id: Int): UnreadChatMessageEntity?

    @Query("DELETE FROM UnreadChatMessageEntity")
    fun deleteAll()
}

/*
 * Room row for an unread chat message, linked to its group by chatGroupId.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UnreadChatMessageEntity(
    @PrimaryKey val id: Int,
    val chatGroupId: Int,
    val senderName: String? = null,
    val content: String? = null,
    val createdOn: String? = null
)

package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import de.gartania.share.base.utility.getFormattedName

@Entity
data class ChatGroupEntity(
    @PrimaryKey val id: Int = 0,
    val name: String? = null,
    val isDirect: Boolean? = null,
    val isParticipant: Boolean? = null,
    val owner: Int? = null,
    val participants: Array<ParticipantEntity>? = null,
    val updatedOn: String? = null,
    /** As the backend names the chat: a direct chat has no name of its own. */
    val formattedChatName: String? = name,
    val lastMessage: MessageEntity? = null
) {
    /** The names of every participant except the one with selfId, joined by commas. */
    fun getFormattedParticipantNames(selfId: Int): String? =
        participants?.filter { it.userId != selfId }
            ?.joinToString(", ") { getFormattedName(it.user.firstName ?: "", it.user.lastName ?: "", it.user.username) ?: "" }
}

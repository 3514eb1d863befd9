/*
 * Room entity for a case comment, with the sender's names stored flat and derived display strings:
 * a full name, a parenthesis-ready name and a formatted date.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import de.gartania.share.base.utility.getFormattedDateTime
import de.gartania.share.base.utility.getFormattedName
import de.gartania.share.base.utility.getFormattedNameForParenthesisPart

@Entity
data class CommentEntity(
    @PrimaryKey val id: Int = 0,
    val comment: String? = null,
    val senderId: Int = 0,
    val senderUsername: String? = null,
    val senderFirstName: String? = null,
    val senderLastName: String? = null,
    val date: String? = null,
    var caseId: Int? = null
) {
    /**
     * Null first or last names become empty strings before formatting, while the username is
     * passed as is.
     */
    val username: String?
        get() = getFormattedName(senderFirstName ?: "", senderLastName ?: "", senderUsername)

    val usernameParenthesis: String
        get() = getFormattedNameForParenthesisPart(senderFirstName ?: "", senderLastName ?: "", senderUsername)

    val submitDateStr: String
        get() = getFormattedDateTime(date)
}

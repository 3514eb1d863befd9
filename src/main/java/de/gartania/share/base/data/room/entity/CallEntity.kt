/*
 * Serializable Room entity for a call. It holds participants, guests, and planned and real times,
 * plus derived list strings: participant names and the formatted planned time span.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import de.gartania.share.base.utility.getFormattedNameForList
import de.gartania.share.base.utility.getFormattedTimeSpan

import org.threeten.bp.ZonedDateTime

import java.io.Serializable

/**
 * id is null until insert; with autoGenerate, SQLite then assigns the key.
 */
@Entity
data class CallEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val name: String,
    var participants: Array<CallParticipantEntity>,
    val plannedStart: ZonedDateTime? = null,
    val plannedEnd: ZonedDateTime? = null,
    val realStart: ZonedDateTime? = null,
    val realEnd: ZonedDateTime? = null,
    var guests: Array<GuestEntity>? = null,
    val sendEmail: Boolean? = null,
    val caseId: Int? = null,
    val invitationLink: String = "",
    var status: CallPlannedState = CallPlannedState.UPCOMING,
    var isActive: Boolean = false
) : Serializable {

    /** The guests sent and read back under the name guestInvitee; same field as guests. */
    var guestInvitee: Array<GuestEntity>?
        get() = guests
        set(value) {
            guests = value
        }

    /**
     * A participant without a user adds an empty entry, so a user X followed by one without a user
     * gives "X, ".
     */
    val participantsForList: String
        get() = participants.joinToString(", ") { it.user?.usernameForList ?: "" }

    val participantsForListWithUserName: String
        get() = participants.joinToString(", ") {
            // Null first and last names are passed as empty strings, while the username is passed
            // as is.
            it.user?.let { user -> getFormattedNameForList(user.firstName ?: "", user.lastName ?: "", user.username) } ?: ""
        }

    val plannedTime: String
        get() = getFormattedTimeSpan(plannedStart, plannedEnd)
}

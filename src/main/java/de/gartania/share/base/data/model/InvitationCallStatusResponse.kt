package de.gartania.share.base.data.model

import androidx.annotation.Keep
import de.gartania.share.base.utility.getFormattedDateTime
import de.gartania.share.base.utility.getFormattedTimeSpan
import g.b.c.x.c
import g.e.a.g_2
import m.e.a.t
import java.io.Serializable

@Keep
data class InvitationCallStatusResponse(
    @c("name") val name: String?,
    @c("scheduledStart") val scheduledStart: t?,
    @c("scheduledEnd") val scheduledEnd: t?,
    @c("status") val status: GuestCallStatus?,
    @c("topErrorMessage") var topErrorMessage: String?,
    @c("bottomErrorMessage") var bottomErrorMessage: String?,
    @c("titleMessage") var titleMessage: String?,
    @c("isUserLoggedIn") var isUserAlreadyLoggedIn: Boolean,
    @c("invitationToken") var callInvitationLink: String,
) : Serializable {

    @Keep
    enum class GuestCallStatus(val value: String) {
        /**
         * Each value matches its annotation name, so get() accepts the same strings. Keep them in
         * step.
         */
        @g_2(name = "ok") OK("ok"),
        @g_2(name = "callFull") CALL_FULL("callFull"),
        @g_2(name = "callFinished") CALL_FINISHED("callFinished"),
        @g_2(name = "waitingRoomNotOpen") WAITING_ROOM_NOT_OPEN("waitingRoomNotOpen"),
        @g_2(name = "unknown") UNKNOWN("unknown");

        companion object {
            /**
             * This is an exact, case-sensitive match on value. An unmatched string gives null, not
             * UNKNOWN.
             */
            fun get(s: String): GuestCallStatus? {
                for (status in values()) {
                    if (status.value == s) {
                        return status
                    }
                }
                return null
            }
        }
    }

    /**
     * Returns a string with the span of time the current invitation is valid for.
     * @see scheduledEnd
     * @see scheduledStart
     * @see getFormattedTimeSpan
     */
    fun getFormattedCallTimeSpan(): String {
        return getFormattedTimeSpan(scheduledStart, scheduledEnd)
    }

    /**
     * Returns the formatted scheduled start of the current invitation, or null if there is none.
     * @see scheduledStart
     * @see getFormattedDateTime
     */
    fun getFormattedScheduledStart(): String? {
        // A null scheduledStart returns null without calling the formatter.
        return scheduledStart?.let { getFormattedDateTime(it) }
    }
}

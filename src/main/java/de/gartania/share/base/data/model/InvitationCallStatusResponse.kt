/*
 * Invitation call status from the server, annotated for both Gson and Moshi, and Serializable so
 * it can travel as a Java-serialized object. It holds the schedule, the status and the display
 * messages, plus two helpers that format the schedule through shared date utilities. The messages
 * and the login flag are mutable and can be changed after parsing.
 */
package de.gartania.share.base.data.model

import androidx.annotation.Keep
import de.gartania.share.base.utility.getFormattedDateTime
import de.gartania.share.base.utility.getFormattedTimeSpan
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime
import java.io.Serializable

@Keep
data class InvitationCallStatusResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("scheduledStart") val scheduledStart: ZonedDateTime?,
    @SerializedName("scheduledEnd") val scheduledEnd: ZonedDateTime?,
    @SerializedName("status") val status: GuestCallStatus?,
    @SerializedName("topErrorMessage") var topErrorMessage: String?,
    @SerializedName("bottomErrorMessage") var bottomErrorMessage: String?,
    @SerializedName("titleMessage") var titleMessage: String?,
    @SerializedName("isUserLoggedIn") @Json(name = "isUserLoggedIn") var isUserAlreadyLoggedIn: Boolean,
    @SerializedName("invitationToken") @Json(name = "invitationToken") var callInvitationLink: String,
) : Serializable {

    @Keep
    enum class GuestCallStatus(val value: String) {
        /**
         * Each Json name equals the constant's value string, so Moshi parsing and get() accept the
         * same text.
         */
        @Json(name = "ok") OK("ok"),
        @Json(name = "callFull") CALL_FULL("callFull"),
        @Json(name = "callFinished") CALL_FINISHED("callFinished"),
        @Json(name = "waitingRoomNotOpen") WAITING_ROOM_NOT_OPEN("waitingRoomNotOpen"),
        @Json(name = "unknown") UNKNOWN("unknown");

        companion object {
            /**
             * Matches case-sensitively against value; an unrecognized string returns null rather
             * than UNKNOWN, so "CallFull" gives null.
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
        // Either bound may be null, and how that case is handled is left to getFormattedTimeSpan.
        return getFormattedTimeSpan(scheduledStart, scheduledEnd)
    }

    /**
     * Returns the formatted scheduled start of the current invitation, or null if there is none.
     * @see scheduledStart
     * @see getFormattedDateTime
     */
    fun getFormattedScheduledStart(): String? {
        // A missing start returns null without calling the formatter.
        return scheduledStart?.let { getFormattedDateTime(it) }
    }
}

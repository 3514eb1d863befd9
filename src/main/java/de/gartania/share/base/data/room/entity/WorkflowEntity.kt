/*
 * Room entity for a workflow, keyed by id, whose fields Gson fills by the SerializedName keys;
 * workflowId and dueDate have no key, so Gson uses their property names. Two computed properties
 * build derived values from stored fields: the step count as text, and lastModifiedOn parsed into
 * a UTC ZonedDateTime. Status maps status strings to enum constants.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@Entity
data class WorkflowEntity (
        @PrimaryKey @SerializedName("id") var id: Int,
        var workflowId: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("createdOn") val createdOn: String?,
        @SerializedName("createdBy") val createdBy: UserEntity?,
        @SerializedName("lastModifiedOn") val lastModifiedOn: String?,
        @SerializedName("lastModifiedBy") val lastModifiedBy: UserEntity?,
        @SerializedName("orderedSteps") var orderedSteps: Array<StepEntity>?,
        @SerializedName("status") var status: Status,
        @SerializedName("board") val board: Int?,
        @SerializedName("image") val image: String?,
        var dueDate: String?) {

    /**
     * Null orderedSteps gives the text "null", because toString on a null Int? yields "null";
     * three steps give "3".
     */
    val orderedStepSize : String
        get() {
            return orderedSteps?.size.toString()
        }

    /**
     * Gives null below API 26 or when lastModifiedOn is null. The pattern needs exactly five
     * fraction digits, so a value with four or six digits makes parse throw
     * DateTimeParseException.
     */
    val _lastModifiedOn: ZonedDateTime?
        get() {
            // expected date format e.g. "2019-12-06T11:15:12.22346Z" (UTC)
            var zonedTimedate: ZonedDateTime? = null
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val df = "yyyy-MM-dd'T'HH:mm:ss.SSSSS'Z'"
                // The quoted 'Z' is literal text, not an offset, so withZone supplies UTC.
                val formatter = DateTimeFormatter.ofPattern(df).withZone(ZoneOffset.UTC)
                zonedTimedate = lastModifiedOn?.let { ZonedDateTime.parse(it, formatter) }
            }
            return zonedTimedate
        }

    enum class Status (var value: String) {
            @Json(name = "planned")
            PLANNED("planned"),
            @Json(name = "in review")
            IN_REVIEW("in review"),
            @Json(name = "released")
            RELEASED("released"),
            @Json(name = "closed")
            CLOSED("closed");

            companion object {
                /**
                 * Matches value exactly, so "in review" with its space gives IN_REVIEW; unknown
                 * text gives null.
                 */
                fun get(s: String): Status? = values().firstOrNull{ it.value == s }
            }
        }
}

/*
 * Serializable Room entity for a case, holding its status, type, assignee, creator, participants,
 * products and permissions. Room uses the primary constructor. Two ignored constructors build a
 * new case and a draft, mapping their parameter names onto the stored fields. Read-only properties
 * give alias names and formatted dates, and the nested enums carry the wire strings Moshi maps
 * through @Json.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.squareup.moshi.Json

import de.gartania.share.base.R
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.utility.getFormattedDateTime

import java.io.Serializable

/**
 * Each pair of names the code uses for one value (title/name, caseType/caseTypeId,
 * assigneeUser/assigneeId, extRefId/referenceNumber, createdDate/createdOn) is one field here.
 */
@Entity
data class CaseEntity(
    @PrimaryKey val id: Int,
    var name: String? = null,
    var description: String? = null,
    var status: CaseStatus? = null,
    var caseTypeId: Int? = null,
    val caseTypeName: String? = null,
    val referenceNumber: String? = null,
    var assignee: UserEntity? = null,
    var assigneeId: Int? = null,
    var assigneeType: AssigneeType? = null,
    val createdOn: String? = null,
    val lastModified: String? = null,
    val creator: Int? = null,
    val creatorType: AssigneeType? = null,
    val timestampSerial: String? = null,
    var participants: Array<ParticipantEntity>? = null,
    var teamParticipants: Array<TeamParticipantEntity>? = null,
    val products: Array<ProductEntity>? = null,
    val productIds: Array<Int>? = null,
    val myPermissions: List<CasePermission>? = null,
    val isAccessible: Boolean? = null
) : Serializable {

    /** The form CreateCaseViewModel builds a new case in. */
    @Ignore
    constructor(
        id: Int, name: String?, caseType: Int?, description: String?, extRefId: String?, assigneeUser: Int?,
        assigneeType: AssigneeType?, createdDate: String?, participants: Array<ParticipantEntity>?,
        teamParticipants: Array<TeamParticipantEntity>?, products: Array<ProductEntity>?, productIds: Array<Int>
    ) : this(
        id = id, name = name, description = description, caseTypeId = caseType, referenceNumber = extRefId,
        assigneeId = assigneeUser, assigneeType = assigneeType, createdOn = createdDate, participants = participants,
        teamParticipants = teamParticipants, products = products, productIds = productIds
    )

    /** The draft form CasesViewModel builds. */
    @Ignore
    constructor(
        id: Int, title: String?, caseTypeId: Int?, creator: Int, creatorType: AssigneeType, timestampSerial: String,
        participants: Array<ParticipantEntity>? = null
    ) : this(
        id = id, name = title, caseTypeId = caseTypeId, creator = creator, creatorType = creatorType,
        timestampSerial = timestampSerial, participants = participants
    )

    /**
     * Alias for name with no setter, so writes go through name.
     */
    val title: String?
        get() = name

    val extRefId: String?
        get() = referenceNumber

    /**
     * Never null despite its type: without an assignee it is an empty string.
     */
    val assigneeNameForList: String?
        get() = assignee?.usernameForList ?: ""

    /**
     * Formats the raw createdOn string on every read; nothing is cached.
     */
    val createdOnForList: String
        get() = getFormattedDateTime(createdOn)

    val lastModifiedForList: String
        get() = getFormattedDateTime(lastModified)

    enum class CaseStatus(val value: String) {
        @Json(name = "open") OPEN("open"),
        @Json(name = "inprogress") INPROGRESS("inprogress"),
        @Json(name = "closed") CLOSED("closed");

        /** The label the screens show and compare against. */
        fun getName(): String = ShareApp.context.getString(
            when (this) {
                // Each status maps to a string resource, read from the application context on
                // every call.
                OPEN -> R.string.open
                INPROGRESS -> R.string.in_progress
                CLOSED -> R.string.closed
            }
        )

        companion object {
            // Returns null rather than throwing: get("inprogress") gives INPROGRESS, while
            // get("in_progress") gives null.
            fun get(s: String): CaseStatus? = values().firstOrNull { it.value == s }
        }
    }

    /**
     * Whether an assignee or creator is a single user or a team.
     */
    enum class AssigneeType(val value: String) {
        @Json(name = "user") USER("user"),
        @Json(name = "team") TEAM("team");

        companion object {
            /**
             * Unknown strings give null, unlike ContentType's lookup, which falls back to UNKNOWN.
             */
            fun get(s: String): AssigneeType? = values().firstOrNull { it.value == s }
        }
    }

    enum class CasePermission {
        @Json(name = "edit_case") EDIT_CASE,
        @Json(name = "add_mediafiles") ADD_MEDIAFILES,
        @Json(name = "view_calls") VIEW_CALLS,
        @Json(name = "view_sp_calls") VIEW_SP_CALLS,
        @Json(name = "add_calls") ADD_CALLS,
        @Json(name = "view_mediafiles") VIEW_MEDIAFILES,
        @Json(name = "change_details") CHANGE_DETAILS,
        @Json(name = "view_details") VIEW_DETAILS,
        @Json(name = "unknown") UNKNOWN
    }
}

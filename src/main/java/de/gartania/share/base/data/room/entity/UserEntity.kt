/*
 * Stores a user as a Room row and derives display strings from its names. UserType and OnlineState
 * map wire strings through Json names and exact-match lookups.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json

import de.gartania.share.base.utility.getFormattedName
import de.gartania.share.base.utility.getFormattedNameForList

import java.io.Serializable

@Entity
data class UserEntity(
    @PrimaryKey val id: Int,
    val username: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val department: String? = null,
    val company: String? = null,
    var status: OnlineState? = null,
    val profileImgUrl: String? = null,
    val userType: UserType? = null
) : Serializable, ParticipantAndTeamEntity {

    /**
     * Null first or last names are passed as "", and a null result becomes "", so the list label
     * is never null.
     */
    val usernameForList: String
        get() = getFormattedNameForList(firstName ?: "", lastName ?: "", username) ?: ""

    /**
     * Unlike usernameForList, this passes on a null result from getFormattedName.
     */
    val formattedName: String?
        get() = getFormattedName(firstName ?: "", lastName ?: "", username)

    val departmentForList: String?
        get() = department

    enum class UserType(val value: String) {
        @Json(name = "internal") INTERNAL("internal"),
        @Json(name = "external") EXTERNAL("external"),
        @Json(name = "guest") GUEST("guest"),
        @Json(name = "unknown") UNKNOWN("unknown");

        companion object {
            /**
             * Unmatched strings fall back to UNKNOWN, so this never returns null; OnlineState.get
             * returns null instead.
             */
            operator fun get(s: String): UserType = values().firstOrNull { it.value == s } ?: UNKNOWN
        }
    }

    enum class OnlineState(val value: String) {
        @Json(name = "online") USERONLINE("online"),
        @Json(name = "offline") USEROFFLINE("offline");

        companion object {
            fun get(s: String): OnlineState? = values().firstOrNull { it.value == s }
        }
    }
}

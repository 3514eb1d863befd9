/*
 * Holds the logged-in user as a Room row: the same profile fields as UserEntity plus permissions,
 * an auth token and a platform string. userEntity() drops those three extras wherever a plain
 * UserEntity is needed.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json

import de.gartania.share.base.utility.getFormattedName

/** The logged-in user: the user fields plus its permissions and the local session data. */
@Entity
data class SelfEntity(
    @PrimaryKey val id: Int,
    val username: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val department: String? = null,
    val company: String? = null,
    var status: UserEntity.OnlineState? = null,
    val profileImgUrl: String? = null,
    val userType: UserEntity.UserType? = null,
    val permissions: List<PermissionType>? = null,
    var authToken: String? = null,
    var platform: String? = null
) {

    /**
     * Passes the eleven shared fields by position, so their order must follow UserEntity's
     * constructor.
     */
    fun userEntity(): UserEntity =
        UserEntity(id, username, firstName, lastName, email, phone, department, company, status, profileImgUrl, userType)

    /**
     * Adds the username in brackets unless the formatted name already equals it; "Ann Lee" with
     * username "alee" gives "Ann Lee (alee)", and a null formatted name gives "".
     */
    val nameWithUserName: String
        get() = getFormattedName(firstName ?: "", lastName ?: "", username)?.let { if (it == username) it else "$it ($username)" } ?: ""

    enum class PermissionType {
        @Json(name = "read_contacts") READ_CONTACTS,
        @Json(name = "read_workflows") READ_WORKFLOWS,
        @Json(name = "view_calls") VIEW_CALLS,
        @Json(name = "view_products") VIEW_PRODUCTS,
        @Json(name = "add_case") ADD_CASE,
        @Json(name = "unknown") UNKNOWN
    }
}

/*
 * Describes one participant: a user id and nested user tied to optional product, role, group-case
 * and expert data, filled by Gson from the serialized names.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ParticipantEntity(
        val id: Int? = null,
        @SerializedName("userId") val userId: Int,
        @SerializedName("user") val user: UserEntity,
        @SerializedName("productId") val productId: Int? = null,
        @SerializedName("groupsCase") var groupsCase: Array<Role>? = null,
        @SerializedName("expert") var expert: Boolean? = null,
        @SerializedName("role") var role: Role? = null
) : Serializable {
    /**
     * Computed from the nested user on each read, with no backing field of its own.
     */
    val name: String
        get() = user.usernameForList
}

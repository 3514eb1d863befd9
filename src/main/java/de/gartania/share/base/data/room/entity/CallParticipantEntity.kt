/*
 * A call participant: a role, an optional user and user id, a guest flag and a mutable colour.
 */
package de.gartania.share.base.data.room.entity

import java.io.Serializable

data class CallParticipantEntity(
    val id: Int? = null,
    val role: Role,
    val userId: Int?,
    val isGuest: Boolean? = null,
    var color: String? = null,
    val user: UserEntity? = null
) : Serializable

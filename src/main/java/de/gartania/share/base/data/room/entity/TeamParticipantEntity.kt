/*
 * A team as a participant, with its team and product ids; Serializable and sharing
 * ParticipantAndTeamEntity with UserEntity.
 */
package de.gartania.share.base.data.room.entity

import java.io.Serializable

data class TeamParticipantEntity(
    val id: Int,
    val teamId: Int,
    val teamName: String,
    val productId: Int,
    var groupsCase: Array<Role>? = null,
    val expert: Boolean? = null,
    val role: Role? = null,
    val profileImgUrl: String? = null
) : Serializable, ParticipantAndTeamEntity

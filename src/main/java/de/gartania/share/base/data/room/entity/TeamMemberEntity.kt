/*
 * Links a team membership record to the member's full UserEntity.
 */
package de.gartania.share.base.data.room.entity

data class TeamMemberEntity(
    val id: Int,
    val memberId: Int,
    val user: UserEntity
)

/*
 * A team with its name and its members as ParticipantEntity.
 */
package de.gartania.share.base.data.room.entity

data class TeamsEntity(
    val id: Int,
    val name: String,
    val members: Array<ParticipantEntity>
)

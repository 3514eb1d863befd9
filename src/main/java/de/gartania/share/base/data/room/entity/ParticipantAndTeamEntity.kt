package de.gartania.share.base.data.room.entity

/** Marks the entries a participant list can hold: a user or a team. */
interface ParticipantAndTeamEntity

package de.gartania.share.base.data.room.entity

import g.b.c.x.c

/**
 * Only id lacks a name annotation. createdByUser is non-null, so every history entry needs a user.
 */
data class CaseHistoryEntity(
    val id: Int,
    @c("type") val type: String,
    @c("date") var date: String?,
    @c("caseID") var caseId: Int,
    @c("createdByUser") var createdByUser: UserEntity,
    @c("content") var content: String
)

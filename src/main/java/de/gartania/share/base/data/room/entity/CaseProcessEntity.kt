package de.gartania.share.base.data.room.entity

import g.b.c.x.c
import g.e.a.g_2

/**
 * The property processOrder is bound to the name "order". The assignee fields default to null, so
 * they can be left out.
 */
data class CaseProcessEntity(
    val id: Int,
    @g_2(name = "caseId") val caseId: Int,
    @g_2(name = "title") val title: String,
    @g_2(name = "status") var status: String,
    @g_2(name = "createdOn") val createdOn: String?,
    @c("assignee") var assignee: UserEntity? = null,
    @c("assigneeId") var assigneeId: Int? = null,
    @c("assigneeType") var assigneeType: CaseEntity.AssigneeType? = null,
    @g_2(name = "order") var processOrder: Int
)

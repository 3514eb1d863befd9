package de.gartania.share.base.data.room.entity

import g.b.c.x.c

/**
 * Both the array and each entry in it may be null.
 */
data class WorkflowRevisionsEntity (
        @c("id")
        val id: Int,
        @c("workflowRevisions")
        val workflowRevisions: Array<WorkflowEntity?>?,
        @c("dueDate")
        val dueDate: String?
)

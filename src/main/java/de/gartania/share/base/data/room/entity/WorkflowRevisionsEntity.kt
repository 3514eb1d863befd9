/*
 * Gson-mapped record pairing an id with a nullable array of possibly-null workflow entries and an
 * optional due date.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class WorkflowRevisionsEntity (
        @SerializedName("id")
        val id: Int,
        @SerializedName("workflowRevisions")
        val workflowRevisions: Array<WorkflowEntity?>?,
        @SerializedName("dueDate")
        val dueDate: String?
)

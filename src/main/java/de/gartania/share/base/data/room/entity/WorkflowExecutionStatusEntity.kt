/*
 * Gson-mapped record of one workflow run, with ids, status and client start time kept as strings,
 * plus the finished steps as an array of step-finish records that can be replaced later.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class WorkflowExecutionStatusEntity (
        @SerializedName("id") val id: String?,
        @SerializedName("workflowId") val workflowId: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("clientStartedOn") val clientStartedOn: String?,
        @SerializedName("executedSteps") var executedSteps: Array<WorkflowExecutionStepFinishEntity>?)

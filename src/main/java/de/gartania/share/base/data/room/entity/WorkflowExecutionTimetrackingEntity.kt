/*
 * Gson-mapped time span for one step, with a tracking id, step id and start and stop times kept as
 * unparsed nullable strings.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class WorkflowExecutionTimetrackingEntity (
        @SerializedName("timeTrackingId") val timeTrackingId: String?,
        @SerializedName("stepId") val stepId: String?,
        @SerializedName("startedAt") val startedAt: String?,
        @SerializedName("stoppedAt") val stoppedAt: String?)

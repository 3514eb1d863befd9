/*
 * Gson-mapped record of one finished step in a run, with its step id, client finish time, status,
 * optional file or text content and widget data entries, all nullable.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class WorkflowExecutionStepFinishEntity(
        @SerializedName("id") val id: String?,
        @SerializedName("stepId") val stepId: Int?,
        @SerializedName("clientFinishedOn") val clientFinishedOn: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("contentFile") val contentFile: String?,
        @SerializedName("contentText") val contentText: String?,
        @SerializedName("widgetData") val widgetData: Array<WidgetDataEntity>?)

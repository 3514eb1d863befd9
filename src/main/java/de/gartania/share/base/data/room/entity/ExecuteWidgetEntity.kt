package de.gartania.share.base.data.room.entity

/** The JSON body that finishes a widget step. */
data class ExecuteWidgetEntity(
    val stepId: Int,
    val clientFinishedOn: String,
    val widgetData: Array<WidgetDataEntity>?
)

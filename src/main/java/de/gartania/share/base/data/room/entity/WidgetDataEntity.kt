package de.gartania.share.base.data.room.entity

/** One chosen widget option, sent when a widget step is finished. */
data class WidgetDataEntity(
    val name: String? = null,
    val checked: Boolean? = null,
    val text: String? = null
)

/*
 * A notification: its id, the related object id and type, and a viewed flag.
 */
package de.gartania.share.base.data.room.entity

data class NotificationEntity(
    val id: Int,
    val objectId: String? = null,
    val type: String? = null,
    val isViewed: Boolean? = null
)

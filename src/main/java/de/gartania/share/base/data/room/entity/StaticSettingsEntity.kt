/*
 * Static server settings; two flags default to null, the other two fields to false and 0.
 */
package de.gartania.share.base.data.room.entity

data class StaticSettingsEntity(
    val guestEnabled: Boolean? = null,
    val guestIsCompanyMandatory: Boolean = false,
    val minutesBeforeWaitingRoomOpens: Int = 0,
    val alwaysShowSafetyWarning: Boolean? = null
)

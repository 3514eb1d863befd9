package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The single stored row that says whether the call safety warning is shown. */
@Entity
data class ShowCallSafetyWarningEntity(
    val showCallSafetyWarning: Boolean = true,
    @PrimaryKey val id: Int = 0
) {
    val showWarning: Boolean
        get() = showCallSafetyWarning
}

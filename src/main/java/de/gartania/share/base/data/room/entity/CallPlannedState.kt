package de.gartania.share.base.data.room.entity

/** Where a call stands in time; stored by constant name. */
enum class CallPlannedState {
    ACTIVE,
    UPCOMING,
    FUTURE,
    PAST
}

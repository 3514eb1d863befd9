package de.gartania.share.base.data.room.entity

/** What an annotation message does; sent by constant name. */
enum class WSCallAnnotationAction {
    place,
    update,
    clear
}

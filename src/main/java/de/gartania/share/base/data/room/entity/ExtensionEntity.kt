package de.gartania.share.base.data.room.entity

/** One allowed file extension (with its leading dot) and the MIME types it may have. */
data class ExtensionEntity(
    val extension: String,
    val mimeTypes: Array<String>
)

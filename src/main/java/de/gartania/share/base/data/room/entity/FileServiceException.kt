package de.gartania.share.base.data.room.entity

/** A failed file transfer as stored with its file; the stack trace is not stored. */
data class FileServiceException(
    val code: Int?,
    val message: String?,
    @Transient val stackTrace: List<StackTraceElement>? = null
)

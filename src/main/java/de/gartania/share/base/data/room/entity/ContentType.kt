package de.gartania.share.base.data.room.entity

import com.squareup.moshi.Json

/** Supported content types */
enum class ContentType(val value: String) {
    /**
     * Each annotation name equals the constant's value string; keep the two in step when adding a
     * type.
     */
    @Json(name = "image") IMAGE("image"),
    @Json(name = "video") VIDEO("video"),
    @Json(name = "pdf") PDF("pdf"),
    @Json(name = "raw") RAW("raw"),
    @Json(name = "text") TEXT("text"),
    /**
     * FILE and DIRECTORY use "document" and "folder" rather than their constant names, so strings
     * must be parsed with get, not valueOf.
     */
    @Json(name = "document") FILE("document"),
    @Json(name = "folder") DIRECTORY("folder"),
    @Json(name = "qr_code") QR_CODE("qr_code"),
    @Json(name = "audio") AUDIO("audio"),
    @Json(name = "unknown") UNKNOWN("unknown");

    /** Utility methods for fetching Content Types */
    companion object {
        /** Method to parse a string to a Content Type, falling back to UNKNOWN */
        operator fun get(s: String): ContentType = values().firstOrNull { it.value == s } ?: UNKNOWN
    }
}

package de.gartania.share.base.data.room.entity

import com.squareup.moshi.Json

/** Supported roles */
enum class Role(val value: String) {
    /**
     * Each annotation name equals the constant's value string; keep the two in step when adding a
     * role.
     */
    @Json(name = "manager") MANAGER("manager"),
    @Json(name = "expert") EXPERT("expert"),
    @Json(name = "user") USER("user"),
    @Json(name = "owner") OWNER("owner"),
    @Json(name = "viewer") VIEWER("viewer"),
    @Json(name = "unknown") UNKNOWN("unknown");

    /** Utility methods for fetching Roles */
    companion object {
        /**
         * Method to parse a string to a Role, or null if none matches. Unlike ContentType.get
         * there is no fallback; only the string "unknown" yields UNKNOWN.
         */
        operator fun get(s: String): Role? = values().firstOrNull { it.value == s }
    }
}

package de.gartania.share.base.data.room.entity

import g.e.a.g_2 as Json

/**
 * companyName is the only non-nullable field; the other four may be null.
 */
data class ConfigEntity(
    @Json(name = "translation") val translation: Boolean?,
    @Json(name = "recording") val recording: Boolean?,
    @Json(name = "contactEmail") val contactEmail: String?,
    @Json(name = "contactPhone") val contactPhone: String?,
    @Json(name = "companyName") val companyName: String
)

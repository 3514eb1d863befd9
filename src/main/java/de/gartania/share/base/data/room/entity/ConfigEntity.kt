/*
 * App configuration, read from JSON with Moshi and stored as a Room table.
 */
package de.gartania.share.base.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json

/**
 * id defaults to 0, so every row saved without an explicit id shares one primary key.
 */
@Entity
data class ConfigEntity(
    @Json(name = "translation") val translation: Boolean?,
    @Json(name = "recording") val recording: Boolean?,
    @Json(name = "contactEmail") val contactEmail: String?,
    @Json(name = "contactPhone") val contactPhone: String?,
    @Json(name = "companyName") val companyName: String,
    @PrimaryKey val id: Int = 0
)

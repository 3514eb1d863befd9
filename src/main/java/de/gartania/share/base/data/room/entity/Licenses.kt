package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

/** The root of the licenses raw resource. */
data class Licenses(
    @SerializedName("licenses") val licenses: List<LicenseEntity>?
)

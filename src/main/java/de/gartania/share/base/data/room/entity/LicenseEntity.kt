/*
 * One entry of the licenses list read by Gson, each field mapped by @SerializedName to the JSON
 * key of the same name.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class LicenseEntity(
    @SerializedName("belongsTo") val belongsTo: String?,
    @SerializedName("licenseName") val licenseName: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("licenseDetail") val licenseDetail: String?
)

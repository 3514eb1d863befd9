/*
 * One key/value detail of a component, parsed from JSON; ComponentEntity.getInformation prints
 * keyName and value.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class DetailEntity(
    val id: Int,
    @SerializedName("keyName") val keyName: String?,
    @SerializedName("keyId") val keyId: Int?,
    @SerializedName("value") val value: String?
)

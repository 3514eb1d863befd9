/*
 * A subcomponent type with its keys; SubcomponentEntity.getInformation falls back to its name when
 * no type name is given.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class SubcomponentTypeEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("keys") val keys: Array<SubcomponentKeyEntity>? = null
)

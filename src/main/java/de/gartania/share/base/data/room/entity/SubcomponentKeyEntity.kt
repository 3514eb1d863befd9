/*
 * One key of a subcomponent type as Gson reads it; subcomponentType here is a plain Int, not an
 * object.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class SubcomponentKeyEntity(
    val id: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("keyType") val keyType: String? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("subcomponentType") val subcomponentType: Int? = null
)

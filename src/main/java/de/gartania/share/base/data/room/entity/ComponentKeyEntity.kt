/*
 * One key of a component type, parsed from JSON; id has no SerializedName, so Gson matches it by
 * field name.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class ComponentKeyEntity(
    val id: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("keyType") val keyType: String? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("componentType") val componentType: Int? = null
)

/*
 * A component type parsed from JSON with its array of keys; ComponentEntity uses its name when
 * componentTypeName is empty.
 */
package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

data class ComponentTypeEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("keys") val keys: Array<ComponentKeyEntity>? = null
)

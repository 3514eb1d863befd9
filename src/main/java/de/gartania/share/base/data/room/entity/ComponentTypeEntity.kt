package de.gartania.share.base.data.room.entity

import g.b.c.x.c as SerializedName

/**
 * Array keys compare by identity in equals, not by contents.
 */
data class ComponentTypeEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("keys") val keys: Array<ComponentKeyEntity>? = null
)

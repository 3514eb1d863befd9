package de.gartania.share.base.data.room.entity

import g.b.c.x.c

/**
 * Both fields default to null, so CaseTypeEntity() builds an instance with neither set.
 */
data class CaseTypeEntity(
    val id: Int? = null,
    @c("name") val name: String? = null
)

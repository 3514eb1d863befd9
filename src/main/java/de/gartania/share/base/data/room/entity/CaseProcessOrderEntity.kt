/*
 * Moshi-mapped pair of a process id and its order value, not declared as a Room entity.
 */
package de.gartania.share.base.data.room.entity

import com.squareup.moshi.Json

data class CaseProcessOrderEntity(
    @Json(name = "processId") val processId: Int,
    @Json(name = "order") val order: Int,
)

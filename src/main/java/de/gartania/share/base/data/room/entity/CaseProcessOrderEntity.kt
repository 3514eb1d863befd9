package de.gartania.share.base.data.room.entity

import g.e.a.g_2

/**
 * Pairs a process id with a position, under the same "order" name that processOrder uses.
 */
data class CaseProcessOrderEntity(
    @g_2(name = "processId") val processId: Int,
    @g_2(name = "order") val order: Int,
)

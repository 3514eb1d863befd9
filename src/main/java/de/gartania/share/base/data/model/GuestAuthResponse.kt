package de.gartania.share.base.data.model

import de.gartania.share.base.data.room.entity.SelfEntity
import g.e.a.g_2

/**
 * Unlike the request, both fields here are declared non-null.
 */
data class GuestAuthResponse(
    @g_2(name = "token")
    val token: Login,
    @g_2(name = "user")
    val user: SelfEntity
)

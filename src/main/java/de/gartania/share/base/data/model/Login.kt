package de.gartania.share.base.data.model

import g.e.a.g_2

/**
 * Represents an auth response.
 */
data class Login(

    /** The new auth token */
    @field:g_2(name = "token")
    val token: String,

    /** The user id of the authenticated user */
    @field:g_2(name = "userId")
    val userId: Int
)

package de.gartania.share.base.data.model

import com.squareup.moshi.Json

/**
 * Represents an auth response.
 */
data class Login(

    /** The new auth token */
    @field:Json(name = "token")
    val token: String,

    /** The user id of the authenticated user */
    @field:Json(name = "userId")
    val userId: Int
)

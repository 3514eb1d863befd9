package de.gartania.share.base.data.model

import g.e.a.g_2

/**
 * Holds the status string returned when requesting a new password.
 */
data class RequestNewPasswordResponse(

    @field:g_2(name = "status")
    val status: String

)

/*
 * Wraps the one string Moshi maps from the JSON field "status".
 */
package de.gartania.share.base.data.model

import com.squareup.moshi.Json

data class RequestNewPasswordResponse(

    @field:Json(name = "status")
    val status: String

)

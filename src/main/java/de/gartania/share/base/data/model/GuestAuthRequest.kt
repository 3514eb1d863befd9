/*
 * Request body for guest authentication, whose properties serialize under the keys name and
 * company.
 */
package de.gartania.share.base.data.model

import com.squareup.moshi.Json

data class GuestAuthRequest(
    @Json(name = "name")
    val token: String?,
    @Json(name = "company")
    val user: String?
)

/*
 * Guest authentication result that Moshi parses into a login token and the user entity.
 */
package de.gartania.share.base.data.model

import de.gartania.share.base.data.room.entity.SelfEntity
import com.squareup.moshi.Json

data class GuestAuthResponse(
    @Json(name = "token")
    val token: Login,
    @Json(name = "user")
    val user: SelfEntity
)

package de.gartania.share.base.data.model

import com.squareup.moshi.Json

/**
 * This class represents a JSON message sent by the websocket.
 * E.g., it can signal if a user has joined or has left the presence channel.
 */
data class WebsocketMessageContent (

    /** The database ID of the user that has joined or left */
    @field:Json(name="userId")
    val userId: Int,

    /** The name string of the user that has joined or left */
    @field:Json(name="username")
    val username: String
)

package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

/** An ICE (STUN/TURN) server of a connected call. */
data class TurnServer(
    @SerializedName("urls") val urls: List<String>?,
    @SerializedName("username") val username: String?,
    @SerializedName("credential") val credential: String?
)

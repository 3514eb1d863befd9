package de.gartania.share.base.data.room.entity

import com.google.gson.annotations.SerializedName

/*
User QR token: user id, token and expiration time
 */

data class QRTokenEntity(
        @SerializedName("userId") val userId: Int,
        @SerializedName("token") val token: String,
        @SerializedName("expireTime") val expireTime: String
)

package de.gartania.share.base.data.room.entity

/** A device registered for push messages; its FCM token is also the id it is unregistered by. */
data class DeviceEntity(
    val id: Int? = null,
    val manufacturer: String? = null,
    val fcmToken: String? = null,
    val deviceId: String? = null
) {
    val registrationId: String?
        get() = fcmToken
}

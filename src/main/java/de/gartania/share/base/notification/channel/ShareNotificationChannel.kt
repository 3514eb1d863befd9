/*
 * Registers an Android notification channel with the system as a side effect of construction, and
 * exposes its id for use when posting notifications. The init block builds a NotificationChannel
 * from the enum values, the optional sound resource and the vibration pattern, links it to a group
 * by id, then passes it to the NotificationManager. A ShareNotificationChannelGroup must be passed
 * in, so that group's own constructor has already registered it. Below API 26 nothing is
 * registered and getChannelId returns null.
 */
package de.gartania.share.base.notification.channel

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build

class ShareNotificationChannel(
    val context: Context,
    private var id: String,
    val name: CharSequence,
    val description: String,
    val channelGroup: ShareNotificationChannelGroup,
    val importance: Importance,
    val lockVisibility: LockVisibility = LockVisibility.PUBLIC,
    val vibratePattern: VibratePattern? = null,
    val soundRes: Int? = null,
    val audioStreamType: AudioStreamType = AudioStreamType.RING
) {

    /**
     * These attributes are built even without a sound, but they are only applied when soundRes is
     * set.
     */
    val audioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setLegacyStreamType(audioStreamType.value)
        .build()

    val soundUri: Uri? = if (soundRes != null) {
        Uri.parse("android.resource://${context.packageName}/$soundRes")
    } else {
        null
    }

    init {
        // Notification channels exist only from API 26 (O) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(id, name, importance.value)
            notificationChannel.description = description
            // Configure the notification channel.
            notificationChannel.lockscreenVisibility = lockVisibility.value
            notificationChannel.group = channelGroup.id
            if (soundRes != null) {
                notificationChannel.setSound(soundUri, audioAttributes)
            }
            // A null pattern clears the pattern, and the next line turns vibration off.
            notificationChannel.vibrationPattern = vibratePattern?.pattern

            notificationChannel.enableVibration(vibratePattern != null)

            createNotificationChannel(notificationChannel)
        }
    }

    /**
     * The init block calls this. Calling it again with the same id goes to the same
     * NotificationManager call.
     */
    fun createNotificationChannel(notificationChannel: NotificationChannel) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Returns null below API 26, where notifications are not tied to a channel.
     */
    fun getChannelId() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        id
    } else {
        null
    }

    enum class AudioStreamType(val value: Int) {
        RING(AudioManager.STREAM_RING),
        ALARM(AudioManager.STREAM_ALARM),
        NOTIFICATION(AudioManager.STREAM_NOTIFICATION);

        companion object {
            /**
             * Returns null when no constant has the given value. The other two enums follow the
             * same lookup.
             */
            fun get(value: Int) = values().firstOrNull { it.value == value }
        }
    }

    enum class LockVisibility(val value: Int) {

        PRIVATE(Notification.VISIBILITY_PRIVATE),
        PUBLIC(Notification.VISIBILITY_PUBLIC),
        SECRET(Notification.VISIBILITY_SECRET);

        companion object {
            fun get(value: Int) = values().firstOrNull { it.value == value }
        }
    }

    enum class Importance(val value: Int) {

        NONE(NotificationManager.IMPORTANCE_NONE),
        MIN(NotificationManager.IMPORTANCE_MIN),
        LOW(NotificationManager.IMPORTANCE_LOW),
        DEFAULT(NotificationManager.IMPORTANCE_DEFAULT),
        HIGH(NotificationManager.IMPORTANCE_HIGH),
        MAX(NotificationManager.IMPORTANCE_MAX),
        UNSPECIFIED(NotificationManager.IMPORTANCE_UNSPECIFIED);

        companion object {
            fun get(value: Int) = values().firstOrNull { it.value == value }
        }
    }

    class VibratePattern(
        val vibrateMilliSeconds: Long,
        val vibrateCount: Int
    ) {
        val pattern: LongArray
            get() {
                // The array holds vibrateCount * 2 entries, all equal to vibrateMilliSeconds. For
                // example, 300 ms with a count of 2 gives [300, 300, 300, 300]. A new array is
                // built on every read.
                return LongArray(vibrateCount * 2) {
                    vibrateMilliSeconds
                }
            }
    }
}

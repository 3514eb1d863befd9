/*
 * Builds Android notifications from settable properties. createBuilder copies them onto a
 * NotificationCompat builder together with the channel's id and lock-screen visibility. It adds
 * the optional category and up to two action buttons. Below Android O it also copies the channel's
 * sound and vibration. Subclasses override build to add a style on top of createBuilder.
 */
package de.gartania.share.base.notification.builder

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import de.gartania.share.base.R
import de.gartania.share.base.notification.channel.ShareNotificationChannel

/** Builds a notification on a [ShareNotificationChannel]; subclasses add their style. */
abstract class BaseNotificationBuilder(val context: Context, val channel: ShareNotificationChannel) {

    /**
     * The properties are read only when createBuilder runs, so they must be set before build;
     * later changes do not touch a notification already built.
     */
    var title: String? = null
    var message: String? = null
    var largeIcon: Bitmap? = null
    @DrawableRes
    var smallIcon: Int = R.drawable.icon_logo
    var isOngoing: Boolean = false
    var autoCancel: Boolean = false
    var category: Category? = null
    var contentIntent: PendingIntent? = null
    var actionLeft: NotificationActionBuilder? = null
    var actionRight: NotificationActionBuilder? = null

    protected open fun createBuilder(): NotificationCompat.Builder {
        // A null channel id becomes an empty string.
        val builder = NotificationCompat.Builder(context, channel.getChannelId() ?: "")
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(message)
            .setLargeIcon(largeIcon)
            .setOngoing(isOngoing)
            .setAutoCancel(autoCancel)
            .setContentIntent(contentIntent)
            .setVisibility(channel.lockVisibility.value)
        // The category and the actions are set only when present.
        category?.let { builder.setCategory(it.value) }
        // Actions show in the order added, so the left action comes before the right one.
        actionLeft?.let { builder.addAction(it.build()) }
        actionRight?.let { builder.addAction(it.build()) }
        // Below Android O the channel's sound and vibration are set on each notification
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            channel.soundUri?.let { builder.setSound(it, channel.audioStreamType.value) }
            channel.vibratePattern?.let { builder.setVibrate(it.pattern) }
        }
        return builder
    }

    /**
     * Open so that subclasses can add a style to the same base builder.
     */
    open fun build(): Notification = createBuilder().build()

    enum class Category(val value: String) {
        CALL(NotificationCompat.CATEGORY_CALL),
        MESSAGE(NotificationCompat.CATEGORY_MESSAGE)
    }

    /** An action button that starts [intent] as a service. */
    class NotificationActionBuilder(
        private val context: Context,
        @DrawableRes private val icon: Int,
        @StringRes private val title: Int,
        private val intent: Intent
    ) {
        /**
         * The title's resource id is the request code, so actions with different titles get
         * separate pending intents, while a repeated title reuses one.
         */
        fun build(): NotificationCompat.Action {
            // FLAG_UPDATE_CURRENT replaces the extras of a pending intent that already exists.
            var flags = PendingIntent.FLAG_UPDATE_CURRENT
            // FLAG_IMMUTABLE is only added from API 23, where it first exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags = flags or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getService(context, title, intent, flags)
            return NotificationCompat.Action(icon, context.getString(title), pendingIntent)
        }
    }
}

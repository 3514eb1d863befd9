/*
 * Adds only a BigTextStyle on top of the base builder, so a long message can be read in full when
 * the notification is expanded.
 */
package de.gartania.share.base.notification.builder

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import de.gartania.share.base.notification.channel.ShareNotificationChannel

/** A notification whose message is shown in full when expanded. */
class BigTextNotificationBuilder(context: Context, channel: ShareNotificationChannel) :
    BaseNotificationBuilder(context, channel) {

    /**
     * Channel, actions and pre-O sound all come from createBuilder; the expanded text repeats
     * message.
     */
    override fun build(): Notification =
        createBuilder().setStyle(NotificationCompat.BigTextStyle().bigText(message)).build()
}

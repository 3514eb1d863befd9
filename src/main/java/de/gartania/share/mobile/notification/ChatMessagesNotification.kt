/*
 * Keeps each chat group's system notification in step with the unread-message rows in the
 * database. show stores the incoming message, refresh deletes the named message, and both then
 * rebuild the notification from the rows that remain. dismiss deletes every row of the group and
 * cancels its notification. Rows and notification share the chat group id as their key, so a group
 * has at most one notification.
 */
package de.gartania.share.mobile.notification

import android.app.Notification
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.navigation.NavDeepLinkBuilder
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.data.room.entity.UnreadChatMessageEntity
import de.gartania.share.base.firebase.ShareRemoteMessage
import de.gartania.share.base.notification.builder.BaseNotificationBuilder
import de.gartania.share.base.notification.channel.ShareNotificationChannel
import de.gartania.share.base.usecases.DeleteUnreadChatMessageFromDBUseCase
import de.gartania.share.base.usecases.GetUnreadChatMessageFromDBUseCase
import de.gartania.share.base.usecases.GetUnreadChatMessagesFromDBUseCase
import de.gartania.share.base.usecases.InsertUnreadChatMessageToDBUseCase
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R

/**
 * One notification per chat group (id = chat group id) listing its unread messages, kept as rows in the database.
 * A tap opens the app on the launch screen with the chat group.
 */
class ChatMessagesNotification(
    private val context: Context,
    private val insertUnreadChatMessageToDBUseCase: InsertUnreadChatMessageToDBUseCase,
    private val getUnreadChatMessagesFromDBUseCase: GetUnreadChatMessagesFromDBUseCase,
    private val getUnreadChatMessageFromDBUseCase: GetUnreadChatMessageFromDBUseCase,
    private val deleteUnreadChatMessageFromDBUseCase: DeleteUnreadChatMessageFromDBUseCase
) {
    /**
     * Supplies the two channels used here: the new-message channel for show and the silent channel
     * for refresh.
     */
    private val channelManager = ShareNotificationChannelManager(context)
    private val notificationManager = NotificationManagerCompat.from(context)

    /** A new message: stored as unread, the group's notification is shown again with sound. */
    fun show(self: SelfEntity?, shareRemoteMessage: ShareRemoteMessage) {
        // A message without a group id or a message id is dropped before anything is stored or
        // shown.
        val chatGroupId = shareRemoteMessage.chatGroupId ?: return
        val messageId = shareRemoteMessage.messageId ?: return
        insertUnreadChatMessageToDBUseCase(
            UnreadChatMessageEntity(messageId, chatGroupId, shareRemoteMessage.senderName, shareRemoteMessage.content)
        )
        post(self, chatGroupId, shareRemoteMessage.chatGroupName, channelManager.newMessageChannel)
    }

    /** A message was deleted: it leaves the notification, which is updated silently (or removed if empty). */
    fun refresh(self: SelfEntity?, shareRemoteMessage: ShareRemoteMessage) {
        val chatGroupId = shareRemoteMessage.chatGroupId ?: return
        // Without a message id nothing is deleted, but the notification is still rebuilt from the
        // current rows.
        shareRemoteMessage.messageId?.let { id ->
            (getUnreadChatMessageFromDBUseCase(id) as? Either.Success)?.data?.let { deleteUnreadChatMessageFromDBUseCase(it) }
        }
        post(self, chatGroupId, shareRemoteMessage.chatGroupName, channelManager.silentMessagesChannel)
    }

    /** All messages of the group were read, or the group was deleted. */
    fun dismiss(shareRemoteMessage: ShareRemoteMessage) {
        val chatGroupId = shareRemoteMessage.chatGroupId ?: return
        unread(chatGroupId).forEach { deleteUnreadChatMessageFromDBUseCase(it) }
        notificationManager.cancel(chatGroupId)
    }

    private fun unread(chatGroupId: Int): List<UnreadChatMessageEntity> =
        (getUnreadChatMessagesFromDBUseCase(chatGroupId) as? Either.Success)?.data ?: emptyList()

    private fun post(self: SelfEntity?, chatGroupId: Int, chatGroupName: String?, channel: ShareNotificationChannel) {
        val messages = unread(chatGroupId)
        // Cancelling when no rows are left removes the notification once its last unread message
        // has been deleted.
        if (messages.isEmpty()) {
            notificationManager.cancel(chatGroupId)
            return
        }
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName(self?.nameWithUserName ?: "").build())
        // Without a group name, no title is set and the conversation is not marked as a group.
        if (!chatGroupName.isNullOrEmpty()) style.setConversationTitle(chatGroupName).setGroupConversation(true)
        // Each message is stamped with the time of this rebuild rather than its send time, so all
        // messages show the same time.
        messages.forEach { style.addMessage(it.content ?: "", System.currentTimeMillis(), Person.Builder().setName(it.senderName ?: "").build()) }
        val builder = object : BaseNotificationBuilder(context, channel) {
            override fun build(): Notification = createBuilder().setStyle(style).build()
        }.apply {
            // Title and text fall back to the last row in the list. For example, with rows [A, B]
            // and no group name, the title is B's sender and the text is B's content.
            title = chatGroupName ?: messages.last().senderName
            message = messages.last().content
            autoCancel = true
            category = BaseNotificationBuilder.Category.MESSAGE
            // A tap opens MainActivity at the launch screen with the group id passed as
            // "chatGroupId".
            contentIntent = NavDeepLinkBuilder(context)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.xml.mobile_navigation)
                .setDestination(R.id.fragment_launch_screen)
                .setArguments(Bundle().apply { putInt("chatGroupId", chatGroupId) })
                .createPendingIntent()
        }
        // Notifying with the same id replaces the group's previous notification.
        notificationManager.notify(chatGroupId, builder.build())
    }
}

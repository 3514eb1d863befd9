/*
 * Posts an incoming video call notification with answer and reject actions, and handles those
 * actions in a background service. show reads the call id from a remote message and uses it as
 * both the notification id and an intent extra. It then posts the notification and schedules its
 * removal after 30 seconds. Tapping an action starts VideoCallIntentService, which dispatches on
 * the intent action to answer or reject. Every path cancels by the call id, so the notification id
 * and the extra must stay the same value.
 */
package de.gartania.share.mobile.notification

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import de.gartania.share.base.core.Either
import de.gartania.share.base.firebase.ShareRemoteMessage
import de.gartania.share.base.notification.builder.BaseNotificationBuilder
import de.gartania.share.base.notification.builder.BigTextNotificationBuilder
import de.gartania.share.base.usecases.GetSelfFromDBUseCase
import de.gartania.share.base.utility.getStringSafe
import de.gartania.share.base.viewmodel.WebSocketViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Manages the incoming video call notifications
 */
class VideoCallNotification(val context: Context) {

    /**
     * As an IntentService, onHandleIntent runs on a worker thread, so the blocking wait in
     * rejectVideoCall does not hold up the main thread.
     */
    class VideoCallIntentService : IntentService("VideoCallIntentService"), KoinComponent {

        private val webSocketViewModel by inject<WebSocketViewModel>()
        private val getSelfFromDBUseCase by inject<GetSelfFromDBUseCase>()

        companion object {
            const val VIDEO_CALL_ID = "de.gartania.share.mobile.notification.VIDEO_CALL_ID"
            const val ACTION_ANSWER = "de.gartania.share.mobile.notification.action.ACTION_ANSWER"
            const val ACTION_REJECT = "de.gartania.share.mobile.notification.action.ACTION_REJECT"
        }

        override fun onHandleIntent(intent: Intent?) {
            intent?.let {
                val action = it.action
                // If the extra is absent, -1 is passed on as the call id.
                val callId = it.getIntExtra(VIDEO_CALL_ID, -1)
                // Any action other than the two constants is ignored.
                when (action) {
                    ACTION_ANSWER -> enterVideoCall(callId)
                    ACTION_REJECT -> rejectVideoCall(callId)
                }
            }
        }

        private fun enterVideoCall(callId: Int) {
            // The notification is cancelled before navigating, so it does not linger once the call
            // screen opens.
            handleActionDismiss(callId)

            // Open the launch screen of the mobile navigation graph with the call id
            val bundle = Bundle().apply { putInt("callId", callId) }
            // The deep link opens MainActivity at fragment_launch_screen in mobile_navigation, and
            // the launch screen receives the id under the key "callId".
            val pendingIntent = NavDeepLinkBuilder(applicationContext)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.xml.mobile_navigation)
                .setDestination(R.id.fragment_launch_screen)
                .setArguments(bundle)
                .createPendingIntent()

            // Sending the pending intent from the service is what actually starts the activity.
            pendingIntent.send()
        }

        private fun handleActionDismiss(callId: Int) {
            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.cancel(callId)
        }

        private fun rejectVideoCall(callId: Int) {
            // On Either.Error nothing is sent and the notification stays until the 30 second
            // auto-dismiss removes it.
            when (val selfEntity = getSelfFromDBUseCase()) {
                is Either.Success -> {
                    val selfId = selfEntity.data.id
                    // MainActivity.onPause stops the socket: start it again and wait until it is open.
                    webSocketViewModel.onScarletResume()
                    // Polls every 100 ms for at most 10000 ms, which is about 100 checks. If the
                    // socket is still not ready when the timeout ends, withTimeoutOrNull returns
                    // null and the rejection is attempted anyway.
                    runBlocking { withTimeoutOrNull(10000) { while (webSocketViewModel.webSocketReady.value != true) delay(100) } }
                    // Without an auth token no rejection is sent, but the notification is still
                    // cancelled on the next line.
                    selfEntity.data.authToken?.let{webSocketViewModel.rejectVideoCall(selfId, it, callId)}
                    handleActionDismiss(callId)
                }
                is Either.Error -> { }

            }
        }
    }



    private val channelManager = ShareNotificationChannelManager(context)
    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Show a notification for an incoming video call
     */
    fun show(shareRemoteMessage: ShareRemoteMessage) {
        // A message without a call id shows nothing.
        val callId = shareRemoteMessage.callId?.toInt() ?: return

        // The intents to answer or reject the call
        val answerIntent = Intent(context, VideoCallIntentService::class.java).apply {
            action = VideoCallIntentService.ACTION_ANSWER
            putExtra(VideoCallIntentService.VIDEO_CALL_ID, callId)
        }
        val rejectIntent = Intent(context, VideoCallIntentService::class.java).apply {
            action = VideoCallIntentService.ACTION_REJECT
            putExtra(VideoCallIntentService.VIDEO_CALL_ID, callId)
        }

        val notificationBuilder = BigTextNotificationBuilder(context, channelManager.videoCallChannel).apply {
            title = context.getString(R.string.incoming_call)
            message = getStringSafe(context, R.string.ongoing_call_dialog_message, shareRemoteMessage.callerName)
            largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.icon_logo)
            // isOngoing and the CALL category are passed to the builder along with the two action
            // intents.
            isOngoing = true
            category = BaseNotificationBuilder.Category.CALL
            actionRight = BaseNotificationBuilder.NotificationActionBuilder(context, R.drawable.ic_call_circle_green, R.string.answer, answerIntent)
            actionLeft = BaseNotificationBuilder.NotificationActionBuilder(context, R.drawable.ic_cancel, R.string.reject, rejectIntent)
        }.build()

        // Posting with the same id again replaces an existing notification for that call.
        notificationManager.notify(callId, notificationBuilder)
        setAutoDismissNotification(callId)
    }

    /**
     * Returns null when the message carries no call id, and otherwise the result of the cancel.
     */
    fun dismiss(shareRemoteMessage: ShareRemoteMessage) = shareRemoteMessage.callId?.toInt()?.let {
        notificationManager.cancel(it)
    }
    fun dismiss(callId: Int) {
        notificationManager.cancel(callId)
    }

    /**
     * Sets a runnable task to dismiss the notification, if no user interaction has been performed.
     */
    private fun setAutoDismissNotification(id: Int) {
        // The runnable fires on the main looper after 30000 ms and cancels the id whether or not
        // the user has already acted. Cancelling an id that is no longer shown has no effect.
        Handler(Looper.getMainLooper()).postDelayed({
            notificationManager.cancel(id)
        }, 30000)
    }
}

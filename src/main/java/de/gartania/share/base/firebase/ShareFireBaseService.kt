/*
 * Base Firebase messaging service. For each push message it reads the logged-in user from the
 * local database and passes that user and the parsed message to the subclass's onHandleMessage.
 * For a new push token it builds a device description and registers it in the background. Chat,
 * unread-message and notification dependencies come from Koin for subclasses to use.
 */
package de.gartania.share.base.firebase

import android.os.Build
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.DeviceEntity
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.usecases.DeleteUnreadChatMessageFromDBUseCase
import de.gartania.share.base.usecases.GetSelfFromDBUseCase
import de.gartania.share.base.usecases.GetUnreadChatMessageFromDBUseCase
import de.gartania.share.base.usecases.GetUnreadChatMessagesFromDBUseCase
import de.gartania.share.base.usecases.InsertUnreadChatMessageToDBUseCase
import de.gartania.share.base.usecases.RegisterDeviceUseCase
import de.gartania.share.base.viewmodel.PushNotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Receives the backend's push messages and hands them, with the logged-in user, to [onHandleMessage].
 * Messages that arrive while nobody is logged in are dropped.
 */
abstract class ShareFireBaseService : FirebaseMessagingService(), KoinComponent {

    /**
     * Koin's inject is lazy, so each use case is created on first access.
     */
    val insertUnreadChatMessageToDBUseCase: InsertUnreadChatMessageToDBUseCase by inject()
    val getUnreadChatMessagesFromDBUseCase: GetUnreadChatMessagesFromDBUseCase by inject()
    val getUnreadChatMessageFromDBUseCase: GetUnreadChatMessageFromDBUseCase by inject()
    val deleteUnreadChatMessageFromDBUseCase: DeleteUnreadChatMessageFromDBUseCase by inject()
    val pushNotificationViewModel: PushNotificationViewModel by inject()
    private val getSelfFromDBUseCase: GetSelfFromDBUseCase by inject()
    private val registerDeviceUseCase: RegisterDeviceUseCase by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // onMessageReceived runs off the main thread, so the database read is made here directly.
        val self = getSelfFromDBUseCase()
        if (self is Either.Success) {
            // Only the data map is passed on; ShareRemoteMessage parses it once when constructed.
            onHandleMessage(self.data, ShareRemoteMessage(remoteMessage.data))
        }
    }

    /** A new token is registered for the logged-in user right away. */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // An Either.Error from the lookup also skips registration.
        if (getSelfFromDBUseCase() !is Either.Success) return
        // A manufacturer "Acme" and model "X1" become "Acme X1"; the device id is the secure
        // Android id.
        val device = DeviceEntity(
            manufacturer = Build.MANUFACTURER + " " + Build.MODEL,
            fcmToken = token,
            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        )
        // onNewToken is not a suspend function, so registration is launched on the IO dispatcher
        // and its result is not checked.
        GlobalScope.launch(Dispatchers.IO) { registerDeviceUseCase(device) }
    }

    abstract fun onHandleMessage(selfEntity: SelfEntity, shareRemoteMessage: ShareRemoteMessage)
}

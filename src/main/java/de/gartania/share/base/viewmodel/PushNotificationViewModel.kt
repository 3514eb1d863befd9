package de.gartania.share.base.viewmodel

import androidx.lifecycle.ViewModel

import org.koin.core.KoinComponent

/**
 * Which push notifications may be shown. A Koin single; it holds plain flags and runs nothing on
 * viewModelScope, so a ViewModelStore clearing it changes nothing.
 */
class PushNotificationViewModel : ViewModel(), KoinComponent {

    @Volatile private var videoCallNotificationEnabled = true
    @Volatile private var chatNotificationEnabled = true
    @Volatile private var disabledChatGroupId: Int? = null

    fun setVideoCallNotificationEnabled(enabled: Boolean) {
        videoCallNotificationEnabled = enabled
    }

    fun isVideoCallNotificationEnabled(): Boolean = videoCallNotificationEnabled

    fun setChatNotificationEnabled(enabled: Boolean) {
        chatNotificationEnabled = enabled
    }

    fun isChatNotificationEnabled(): Boolean = chatNotificationEnabled

    fun setEnableChatGroupPushNotification() {
        disabledChatGroupId = null
    }

    fun setDisableChatPushNotification(chatGroupId: Int) {
        disabledChatGroupId = chatGroupId
    }

    fun isChatGroupIdEnabledToShowPushNotification(chatGroupId: Int): Boolean = chatGroupId != disabledChatGroupId
}

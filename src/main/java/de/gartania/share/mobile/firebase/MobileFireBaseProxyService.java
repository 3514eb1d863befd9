/*
 * Routes each push message handed to onHandleMessage to a chat-message notification or a
 * video-call notification, depending on its type. The user's settings in the push-notification
 * view model decide whether anything is shown or refreshed. Dismissals skip those settings
 * entirely. The onMessageReceived and onNewToken overrides only pass through to the base service.
 */
package de.gartania.share.mobile.firebase;

import com.google.firebase.messaging.RemoteMessage;

import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.firebase.ShareFireBaseService;
import de.gartania.share.base.firebase.ShareRemoteMessage;
import de.gartania.share.mobile.notification.ChatMessagesNotification;
import de.gartania.share.mobile.notification.VideoCallNotification;

public final class MobileFireBaseProxyService extends ShareFireBaseService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onHandleMessage(SelfEntity selfEntity, ShareRemoteMessage shareRemoteMessage) {
        // Both notification helpers are created afresh on every call. The chat one gets the base
        // service's four unread-message database use cases.
        VideoCallNotification videoCallNotification = new VideoCallNotification(this);
        ChatMessagesNotification chatMessagesNotification = new ChatMessagesNotification(
                this,
                getInsertUnreadChatMessageToDBUseCase(),
                getGetUnreadChatMessagesFromDBUseCase(),
                getGetUnreadChatMessageFromDBUseCase(),
                getDeleteUnreadChatMessageFromDBUseCase()
        );
        ShareRemoteMessage.ShareFireBaseMessageType shareFireBaseMessageType = shareRemoteMessage.getType();
        // A message with a null type is ignored.
        if (shareFireBaseMessageType != null) {
            switch (shareFireBaseMessageType) {
                case CHAT_MESSAGE: {
                    // A chat message is shown only when the global chat switch and the switch for
                    // its group are both on. A message without a group id shows nothing.
                    if (getPushNotificationViewModel().isChatNotificationEnabled()) {
                        Number chatGroupId = shareRemoteMessage.getChatGroupId();
                        if (chatGroupId != null) {
                            if (getPushNotificationViewModel().isChatGroupIdEnabledToShowPushNotification(chatGroupId.intValue())) {
                                chatMessagesNotification.show(selfEntity, shareRemoteMessage);
                            }
                        }
                    }
                    break;
                }
                case CHAT_MESSAGE_DELETED: {
                    // Deletions skip the global chat switch and check only the group switch before
                    // refreshing the shown notification.
                    Number chatGroupId = shareRemoteMessage.getChatGroupId();
                    if (chatGroupId != null) {
                        if (getPushNotificationViewModel().isChatGroupIdEnabledToShowPushNotification(chatGroupId.intValue())) {
                            chatMessagesNotification.refresh(selfEntity, shareRemoteMessage);
                        }
                    }
                    break;
                }
                // Viewed-all and group-deleted messages dismiss the chat notification without
                // checking any setting.
                case CHAT_VIEWED_ALL:
                case CHAT_GROUP_DELETED:
                    chatMessagesNotification.dismiss(shareRemoteMessage);
                    break;
                case ACTIVE_CALL_ADDED:
                case EXPERT_CALL_INVITATION:
                    // New calls and expert invitations are shown only while video-call
                    // notifications are enabled.
                    if (getPushNotificationViewModel().isVideoCallNotificationEnabled()) {
                        videoCallNotification.show(shareRemoteMessage);
                    }
                    break;
                // Joining the call on this account or any call ending removes the call
                // notification, whatever the settings.
                case WEBSOCKET_CURRENT_LOGGED_IN_USER_JOINED_CALL:
                case CALL_ENDED:
                case EXPERT_CALL_ENDED:
                    videoCallNotification.dismiss(shareRemoteMessage);
                    break;
                default:
                    break;
            }
        }
    }
}

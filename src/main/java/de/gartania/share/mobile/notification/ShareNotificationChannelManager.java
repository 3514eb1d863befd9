/*
 * Builds the app's notification channel groups and channels once from a Context and hands them out
 * through getters. Two groups, chats and videos, are created first, with titles taken from string
 * resources. Three channels then take one of those groups each: a new-message channel and a
 * low-importance silent channel under chats, and a video-call channel with its own ringtone under
 * videos. The five IDs are public so other code can refer to the same groups and channels.
 */
package de.gartania.share.mobile.notification;

import android.content.Context;

import de.gartania.share.base.notification.channel.ShareNotificationChannel;
import de.gartania.share.base.notification.channel.ShareNotificationChannelGroup;
import de.gartania.share.mobile.R;

public final class ShareNotificationChannelManager {
    /**
     * These strings are the identifiers given to each group and channel, and Android notifications
     * are posted to a channel by its ID. The group and channel IDs must therefore stay distinct
     * from one another.
     */
    public static final String NOTIFICATION_CHANNEL_GROUP_CHATS_ID = "NOTIFICATION_CHANNEL_GROUP_CHATS_ID";
    public static final String NOTIFICATION_CHANNEL_GROUP_VIDEOS_ID = "NOTIFICATION_CHANNEL_GROUP_VIDEOS_ID";
    public static final String NOTIFICATION_CHANNEL_NEW_MESSAGE_ID = "NOTIFICATION_CHANNEL_NEW_MESSAGE_ID";
    public static final String NOTIFICATION_CHANNEL_SILENT_MESSAGE_ID = "NOTIFICATION_CHANNEL_SILENT_MESSAGE_ID";
    public static final String NOTIFICATION_CHANNEL_VIDEO_CALL_ID = "NOTIFICATION_CHANNEL_VIDEO_CALL_ID";


    /**
     * VibratePattern is built from a unit length and a count: 250 ms and 2 for new messages, and
     * 500 ms and 30 for video calls.
     */
    public static final long NOTIFICATION_CHANNEL_NEW_MESSAGE_VIBRATE_MILLI_SECS = 250L; // ms
    public static final int NOTIFICATION_CHANNEL_NEW_MESSAGE_VIBRATE_COUNT = 2;
    public static final long NOTIFICATION_CHANNEL_VIDEO_CALL_VIBRATE_MILLI_SECS = 500L; // ms
    public static final int NOTIFICATION_CHANNEL_VIDEO_CALL_VIBRATE_COUNT = 30;
    public static final long NOTIFICATION_CHANNEL_VIDEO_CALL_VIBRATE_DURATION = 30000L;

    /**
     * Returned by getContext; each group and channel also receives the same context in its
     * constructor.
     */
    private final Context context;
    private final ShareNotificationChannelGroup chatChannelGroup;
    private final ShareNotificationChannelGroup videoChannelGroup;
    private final ShareNotificationChannel newMessageChannel;
    private final ShareNotificationChannel silentMessagesChannel;
    private final ShareNotificationChannel videoCallChannel;

    public ShareNotificationChannelManager(Context context) {
        this.context = context;

        // Both groups are built before the channels because each channel constructor takes a group
        // object, not just its ID.
        String chats = context.getString(R.string.chats);
        chatChannelGroup = new ShareNotificationChannelGroup(context, NOTIFICATION_CHANNEL_GROUP_CHATS_ID, chats);

        String videos = context.getString(R.string.videos);
        videoChannelGroup = new ShareNotificationChannelGroup(context, NOTIFICATION_CHANNEL_GROUP_VIDEOS_ID, videos);

        // New messages use MAX importance and PUBLIC lock-screen visibility, so their content may
        // show on the lock screen. They also carry the 250 ms by 2 vibrate pattern.
        String newMessageName = context.getString(R.string.notification_channel_new_message_name);
        String newMessageDescription = context.getString(R.string.notification_channel_new_message_description);
        // sound and audio stream type get their default values
        newMessageChannel = new ShareNotificationChannel(
                context,
                NOTIFICATION_CHANNEL_NEW_MESSAGE_ID,
                newMessageName,
                newMessageDescription,
                chatChannelGroup,
                ShareNotificationChannel.Importance.MAX,
                ShareNotificationChannel.LockVisibility.PUBLIC,
                new ShareNotificationChannel.VibratePattern(
                        NOTIFICATION_CHANNEL_NEW_MESSAGE_VIBRATE_MILLI_SECS,
                        NOTIFICATION_CHANNEL_NEW_MESSAGE_VIBRATE_COUNT
                ),
                null,
                ShareNotificationChannel.AudioStreamType.RING
        );

        // The silent channel shares the chats group with the new-message channel. It differs by
        // using LOW importance and passing neither a vibrate pattern nor a sound.
        String silentMessagesName = context.getString(R.string.notification_channel_silent_messages_name);
        String silentMessagesDescription = context.getString(R.string.notification_channel_silent_messages_description);
        // vibrate pattern, sound and audio stream type get their default values
        silentMessagesChannel = new ShareNotificationChannel(
                context,
                NOTIFICATION_CHANNEL_SILENT_MESSAGE_ID,
                silentMessagesName,
                silentMessagesDescription,
                chatChannelGroup,
                ShareNotificationChannel.Importance.LOW,
                ShareNotificationChannel.LockVisibility.PUBLIC,
                null,
                null,
                ShareNotificationChannel.AudioStreamType.RING
        );

        // Video calls use MAX importance, the 500 ms by 30 vibrate pattern and the raw ring
        // resource as their sound. Like the other two channels, they play on the RING stream.
        String videoCallName = context.getString(R.string.notification_channel_video_call_name);
        String videoCallDescription = context.getString(R.string.notification_channel_video_call_description);
        videoCallChannel = new ShareNotificationChannel(
                context,
                NOTIFICATION_CHANNEL_VIDEO_CALL_ID,
                videoCallName,
                videoCallDescription,
                videoChannelGroup,
                ShareNotificationChannel.Importance.MAX,
                ShareNotificationChannel.LockVisibility.PUBLIC,
                new ShareNotificationChannel.VibratePattern(
                        NOTIFICATION_CHANNEL_VIDEO_CALL_VIBRATE_MILLI_SECS,
                        NOTIFICATION_CHANNEL_VIDEO_CALL_VIBRATE_COUNT
                ),
                R.raw.ring,
                ShareNotificationChannel.AudioStreamType.RING
        );
    }

    public ShareNotificationChannelGroup getChatChannelGroup() {
        return chatChannelGroup;
    }

    public Context getContext() {
        return context;
    }

    public ShareNotificationChannel getNewMessageChannel() {
        return newMessageChannel;
    }

    public ShareNotificationChannel getSilentMessagesChannel() {
        return silentMessagesChannel;
    }

    public ShareNotificationChannel getVideoCallChannel() {
        return videoCallChannel;
    }

    public ShareNotificationChannelGroup getVideoChannelGroup() {
        return videoChannelGroup;
    }
}

package de.gartania.share.base.data.room.entity;

import de.gartania.share.base.viewmodel.PeerViewModel;

import g.b.c.x.c;

import j.r0.d.m_2;

/**
 * Participant entry inside WSMediaState. Each annotation value matches its field name.
 */
public final class WSConnectedParticipant {
    @c("userId")
    private final String userId;
    @c("userName")
    private final String userName;
    @c("video")
    private final PeerViewModel.VideoState video;
    @c("audio")
    private final boolean audio;
    @c("isInternal")
    private final Boolean isInternal;
    @c("deviceName")
    private final String deviceName;
    @c("orientation")
    private final String orientation;
    @c("state")
    private final String state;

    public WSConnectedParticipant(
            final String userId,
            final String userName,
            final PeerViewModel.VideoState video,
            final boolean audio,
            final Boolean isInternal,
            final String deviceName,
            final String orientation,
            final String state
    ) {
        // Only userId, userName, video and state go through this check. isInternal, deviceName and
        // orientation are not checked and may be null.
        m_2.g(userId, "userId");
        m_2.g(userName, "userName");
        m_2.g(video, "video");
        m_2.g(state, "state");
        this.userId = userId;
        this.userName = userName;
        this.video = video;
        this.audio = audio;
        this.isInternal = isInternal;
        this.deviceName = deviceName;
        this.orientation = orientation;
        this.state = state;
    }

    public final boolean getAudio() {
        return audio;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final String getOrientation() {
        return orientation;
    }

    public final String getState() {
        return state;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserName() {
        return userName;
    }

    public final PeerViewModel.VideoState getVideo() {
        return video;
    }

    public final Boolean isInternal() {
        return isInternal;
    }
}

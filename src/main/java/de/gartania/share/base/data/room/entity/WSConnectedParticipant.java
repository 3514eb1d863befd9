/*
 * Immutable Gson-mapped record of one call participant: each private final field is bound to a
 * JSON key by its SerializedName, and the constructor rejects a null userId, userName, video or
 * state while the other four may stay null. The getters return the stored references unchanged.
 */
package de.gartania.share.base.data.room.entity;

import de.gartania.share.base.viewmodel.PeerViewModel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSConnectedParticipant {
    @SerializedName("userId")
    private final String userId;
    @SerializedName("userName")
    private final String userName;
    @SerializedName("video")
    private final PeerViewModel.VideoState video;
    /**
     * A primitive, so when Gson finds no "audio" key the field is left false rather than null.
     */
    @SerializedName("audio")
    private final boolean audio;
    /**
     * Boxed Boolean, unlike audio, so a missing value stays null; callers of isInternal() must
     * handle null as well as true and false.
     */
    @SerializedName("isInternal")
    private final Boolean isInternal;
    @SerializedName("deviceName")
    private final String deviceName;
    @SerializedName("orientation")
    private final String orientation;
    @SerializedName("state")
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
        // Each check throws NullPointerException naming the parameter. Gson builds this class
        // reflectively without calling this constructor, so the checks hold only for objects
        // created in code.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(state, "state");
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

package de.gartania.share.mobile.fragments.content;

import de.gartania.share.base.viewmodel.VideoPlayerViewModel;

import g.b.a.b.b1.e0;
import g.b.a.b.d1.k_2;
import g.b.a.b.h0;
import g.b.a.b.i0;
import g.b.a.b.j0;
import g.b.a.b.s0;
import g.b.a.b.t;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Player listener that updates the view model only when playback ends. Every other callback passes
 * its arguments unchanged to the matching i0 method.
 */
final class PlayerEventListener
implements j0.a {
    @NotNull
    private final VideoPlayerViewModel videoPlayerViewModel;

    /**
     * A null view model is rejected immediately by the Kotlin parameter check.
     */
    public PlayerEventListener(@NotNull VideoPlayerViewModel videoPlayerViewModel) {
        Intrinsics.checkParameterIsNotNull(videoPlayerViewModel, (String)"videoPlayerViewModel");
        this.videoPlayerViewModel = videoPlayerViewModel;
    }

    @NotNull
    public final VideoPlayerViewModel getVideoPlayerViewModel() {
        return this.videoPlayerViewModel;
    }

    public void onIsPlayingChanged(boolean isPlaying) {
        i0.a((j0.a)this, (boolean)isPlaying);
    }

    public void onLoadingChanged(boolean isLoading) {
        i0.b((j0.a)this, (boolean)isLoading);
    }

    public void onPlaybackParametersChanged(h0 playbackParameters) {
        i0.c((j0.a)this, (h0)playbackParameters);
    }

    public void onPlaybackSuppressionReasonChanged(int reason) {
        i0.d((j0.a)this, (int)reason);
    }

    public void onPlayerError(t error) {
        i0.e((j0.a)this, (t)error);
    }

    /**
     * playWhenReady is ignored. Any state other than 4 leaves both flags untouched.
     */
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // state 4 marks the end of playback
        if (playbackState == 4) {
            // Marks playback as stopped and finished together, so observers of either flag see the
            // end of the video.
            this.videoPlayerViewModel.getVideoplaying().l(false);
            this.videoPlayerViewModel.getVideofinished().l(true);
        }
    }

    public void onPositionDiscontinuity(int reason) {
        i0.g((j0.a)this, (int)reason);
    }

    public void onRepeatModeChanged(int repeatMode) {
        i0.h((j0.a)this, (int)repeatMode);
    }

    public void onSeekProcessed() {
        i0.i((j0.a)this);
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        i0.j((j0.a)this, (boolean)shuffleModeEnabled);
    }

    public void onTimelineChanged(s0 timeline, Object manifest, int reason) {
        i0.k((j0.a)this, (s0)timeline, (Object)manifest, (int)reason);
    }

    public void onTracksChanged(e0 trackGroups, k_2 trackSelections) {
        i0.l((j0.a)this, (e0)trackGroups, (k_2)trackSelections);
    }
}

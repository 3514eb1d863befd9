/*
 * Reports the end of ExoPlayer playback to a VideoPlayerViewModel that is supplied when the
 * listener is created and kept for its whole lifetime.
 */
package de.gartania.share.mobile.fragments.content;

import de.gartania.share.base.viewmodel.VideoPlayerViewModel;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Player listener that updates the view model only when playback ends. Every other callback passes
 * its arguments unchanged to the matching Player.EventListener default method.
 */
final class PlayerEventListener
implements Player.EventListener {
    /**
     * The only state. It is the same view model the caller passes in, so writes made here reach
     * that caller's observers.
     */
    @NotNull
    private final VideoPlayerViewModel videoPlayerViewModel;

    /**
     * Rejects a null view model at construction, throwing before the field is set.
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
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    /**
     * Unlike the other callbacks, this one does not call the interface default and ignores
     * playWhenReady. It does nothing for any other playback state.
     */
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // state 4 marks the end of playback
        if (playbackState == 4) {
            // Both flags use postValue, so observers get them on the main thread whichever thread
            // the player calls back on. Playing is cleared before finished is set.
            this.videoPlayerViewModel.getVideoplaying().postValue(false);
            this.videoPlayerViewModel.getVideofinished().postValue(true);
        }
    }

    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    /**
     * The timeline, manifest and reason are passed on untouched. No view model state changes here.
     */
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }
}

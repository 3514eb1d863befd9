/*
 * Hosts an ExoPlayer in a bare PlayerView and plays the video that VideoPlayerViewModel resolves
 * for the workflow's current step. Each onResume releases any earlier player, builds a new one,
 * attaches it to the view, registers a PlayerEventListener, wires the observers and asks the view
 * model to load the step's video. The videoUri LiveData triggers preparation, and the vpEvent
 * LiveData carries play, pause, restart and skip commands, which the fragment applies to the
 * player. onStop detaches the event observer and releases the player.
 */
package de.gartania.share.mobile.fragments.content

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util.getUserAgent

import de.gartania.share.base.core.extensions.viewModelFactory
import de.gartania.share.base.utility.getISODateTime
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.base.viewmodel.VideoPlayerViewModel
import de.gartania.share.base.viewmodel.WorkflowViewModel
import de.gartania.share.mobile.utils.mainActivityViewModelProvider

class VideoPlayerFragment : Fragment() {

    private val videoPlayerViewModel by viewModels<VideoPlayerViewModel> { viewModelFactory }

    private val menuViewModelLeft by mainActivityViewModelProvider<MenuViewModelLeft>()
    private val menuViewModelRight by mainActivityViewModelProvider<MenuViewModelRight>()

    private val workflowViewModel: WorkflowViewModel by viewModels { viewModelFactory }

    private lateinit var exoplayer: SimpleExoPlayer
    /**
     * Skip distance in milliseconds, added to contentPosition by skipvideo for both skip events,
     * so 5000 moves five seconds each way.
     */
    var seekStepSize: Int = 5000

    /**
     * Reset from getISODateTime on every resume, so it holds the time of the latest resume;
     * reading it before the first onResume throws.
     */
    lateinit var startedAt: String
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlayerView(requireContext())

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A resume after onPause without onStop still has a live player, so it is released before
        // a new one replaces it.
        if (::exoplayer.isInitialized) exoplayer.release()

        exoplayer = SimpleExoPlayer.Builder(requireContext()).build()
        (view as? PlayerView)?.player = exoplayer
        exoplayer.addListener(PlayerEventListener(videoPlayerViewModel))
        setObservers()
        // With no current step nothing is loaded and the player stays empty.
        workflowViewModel.currentStep.value?.let { videoPlayerViewModel.loadVideo(requireContext(), workflowViewModel.currentWorkflowId, workflowViewModel.currentWorkflowRevisionId, it.id) }
        startedAt = getISODateTime()
    }

    override fun onStop() {
        // Detached before release so that no later event reaches a released player.
        videoPlayerViewModel.vpEvent.removeObservers(this)
        exoplayer.release()
        super.onStop()
    }

    /**
     * Clamps the target to the range from 0 to contentDuration; at 3000 with offset -5000 the sum
     * is -2000, so it seeks to 0, and at 58000 of 60000 with offset 5000 the sum 63000 is not
     * below the duration, so it seeks to 60000.
     */
    private fun skipvideo(offset: Int) {

        if (exoplayer.contentPosition + offset < exoplayer.contentDuration) {
            if (exoplayer.contentPosition + offset <= 0) {
                exoplayer.seekTo(0)
            } else {
                exoplayer.seekTo(exoplayer.contentPosition + offset)
            }
        } else {
            exoplayer.seekTo(exoplayer.contentDuration)
        }
    }

    /**
     * Playback is not started directly: a PLAY event goes through the view model, and the vpEvent
     * observer applies it.
     */
    fun starVideo(uri: Uri)
    {
        val mediaSource: MediaSource
        val dataSourceFactory =
            DefaultDataSourceFactory(requireContext(), getUserAgent(requireContext(), "VideoStep"))
        mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        exoplayer.prepare(mediaSource)
        videoPlayerViewModel.triggerVideoPlayerEvent(VideoPlayerViewModel.videoplayerEvent.PLAY)
    }

    /**
     * Runs on every resume with the fragment as owner, so the old observers are removed first to
     * keep a single observer per LiveData.
     */
    fun setObservers()
    {
        videoPlayerViewModel.videoUri.removeObservers(this)
        videoPlayerViewModel.videoUri.observe(this, Observer {  uri ->
                uri?.let{starVideo(uri)}
        })

        videoPlayerViewModel.vpEvent.removeObservers(this)
        videoPlayerViewModel.vpEvent.observe(this, Observer {  msg_play ->
            msg_play?.let {
                when (it) {
                    VideoPlayerViewModel.videoplayerEvent.PLAY -> {
                        // The !! throws if videofinished holds no value; when it is true, PLAY
                        // rewinds to the start and clears the flag so the video replays.
                        if (videoPlayerViewModel.videofinished.value!!) {
                            exoplayer.seekTo(0)
                            videoPlayerViewModel.videofinished.postValue(false)
                        }

                        exoplayer.playWhenReady = true
                    }
                    VideoPlayerViewModel.videoplayerEvent.PAUSE -> {
                        exoplayer.playWhenReady = false
                    }
                    VideoPlayerViewModel.videoplayerEvent.REFRESH -> {

                        exoplayer.seekTo(0)
                        exoplayer.playWhenReady = true
                    }
                    VideoPlayerViewModel.videoplayerEvent.SKIPFORWARD -> skipvideo(seekStepSize)
                    VideoPlayerViewModel.videoplayerEvent.SKIPBACKWARD -> {
                        skipvideo(-seekStepSize)
                    }
                }
            }
            // Runs after every emission, even null ones, and reports the requested playWhenReady
            // state, not whether frames are actually rendering.
            videoPlayerViewModel.videoplaying.value = exoplayer.playWhenReady
        })
    }
}

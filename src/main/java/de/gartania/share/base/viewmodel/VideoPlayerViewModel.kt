/*
 * Passes player commands from the screen to the player view and holds the playing and finished
 * flags. It also fetches the step's video off the main thread and posts the file's URI for the
 * player to load. Commands are plain values, not one-shot events, so an observer that attaches
 * later still gets the last command.
 */
package de.gartania.share.base.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.gartania.share.base.core.Either
import de.gartania.share.base.usecases.DownloadVideoFromAPIUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

/**
 * Player commands and state of a workflow video step.
 */
class VideoPlayerViewModel : ViewModel(), KoinComponent {

    @Suppress("EnumEntryName", "ClassName")
    enum class videoplayerEvent { PLAY, PAUSE, REFRESH, SKIPFORWARD, SKIPBACKWARD }

    private val downloadVideoFromAPIUseCase: DownloadVideoFromAPIUseCase by inject()

    private val _vpEvent = MutableLiveData<videoplayerEvent>()
    val vpEvent: LiveData<videoplayerEvent> = _vpEvent

    private val _videoUri = MutableLiveData<Uri?>()
    val videoUri: LiveData<Uri?> = _videoUri

    val videofinished = MutableLiveData(false)
    val videoplaying = MutableLiveData(false)

    fun triggerVideoPlayerEvent(event: videoplayerEvent) {
        _vpEvent.value = event
    }

    /** Downloads (or takes from the cache) the step's video and hands its file to the player. */
    fun loadVideo(context: Context, workflowId: Int, revisionId: Int, stepId: Int) {
        // Runs on viewModelScope on the IO dispatcher, so clearing the view model cancels the
        // download. postValue is needed because the result arrives off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // On error only a log line is written, and videoUri keeps its earlier value.
            when (val result = downloadVideoFromAPIUseCase(context, workflowId, revisionId, stepId)) {
                is Either.Success -> _videoUri.postValue(Uri.fromFile(result.data))
                is Either.Error -> Timber.e(result.exception)
            }
        }
    }
}

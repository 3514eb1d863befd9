package de.gartania.share.base.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.gartania.share.base.core.Event

import org.koin.core.KoinComponent

import java.io.File

/**
 * State of a photo step: the taken photo, the shutter and the flash.
 */
class PhotoFeedbackViewModel : ViewModel(), KoinComponent {

    enum class ShutterEvent { OPEN, CLOSE }

    val flashstate = MutableLiveData(false)
    val photoUri = MutableLiveData<Event<Uri>>()
    val shutterEvent = MutableLiveData<Event<ShutterEvent>>()

    private val _retakeEvent = MutableLiveData<Event<Unit>>()
    val retakeEvent: LiveData<Event<Unit>> = _retakeEvent

    /** The step's camera preview is not part of this view model; it holds no camera to release. */
    fun releaseCamera() {
    }

    /** Deletes the photo file taken for this step, if any. */
    fun deleteCache() {
        photoUri.value?.peekContent()?.path?.let { File(it).delete() }
    }
}

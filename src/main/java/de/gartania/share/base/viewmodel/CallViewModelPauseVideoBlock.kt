/*
 * Pauses the own video by launching a background coroutine to send the changed media state, then,
 * without waiting for it, installs a camera frame callback that turns the next frame into a JPEG
 * bitmap and hands it to the view model as the frozen picture.
 */
package de.gartania.share.base.viewmodel

import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.utility.getByteArrayOutputJpegStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallViewModelPauseVideoBlock(private val model: CallViewModel) {
    fun run() {
        model.viewModelScope.launch(Dispatchers.Default) {
            model.ownPeerViewModel?.sendChangeMediaState()
        }
        // Freeze camera
        model.cameraFrameCallback = { bytes: ByteArray ->
            synchronized(bytes) {
                // Cleared first so only the first frame after pausing becomes the frozen picture.
                model.cameraFrameCallback = null
                // Encodes the raw frame at the current video resolution; a null stream throws
                // here.
                val byte = bytes.getByteArrayOutputJpegStream(
                    model.application.baseContext,
                    model.getVideoResolutionWidth(),
                    model.getVideoResolutionHeight())!!
                val jpegBytes = byte.toByteArray()
                model.onFrozenPictureReady(BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size))
            }
        }
    }
}

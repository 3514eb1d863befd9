package de.gartania.share.base.webrtc

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import org.webrtc.EglRenderer
import org.webrtc.SurfaceViewRenderer

/**
 * Renderer of the main peer's video. It tells the annotation layout the size of the shown video and
 * takes screenshots of it.
 */
class MainPeerSurfaceViewRenderer(context: Context, attrs: AttributeSet?) : SurfaceViewRenderer(context, attrs) {

    private var annotationLayout: AnnotationLayout? = null

    fun setAnnotationLayout(layout: AnnotationLayout) {
        annotationLayout = layout
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        super.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
        val rotated = rotation % 180 != 0
        post {
            annotationLayout?.setVideoResolution(if (rotated) videoHeight else videoWidth, if (rotated) videoWidth else videoHeight)
        }
    }

    /** Hands the next rendered frame to [callback] on the main thread. */
    fun createScreenShot(callback: (Bitmap?) -> Unit) {
        addFrameListener(object : EglRenderer.FrameListener {
            override fun onFrame(frame: Bitmap) {
                val listener = this
                post {
                    removeFrameListener(listener)
                    callback(frame)
                }
            }
        }, 1f)
    }
}

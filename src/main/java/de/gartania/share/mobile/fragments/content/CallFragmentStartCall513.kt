/*
 * Handles a tap on the picture. The annotation selection is collapsed. Unless the frozen stream
 * zoom is locked, the tap is converted to coordinates relative to the annotation layer's zoom
 * rectangle and a 2D annotation is placed there.
 */
package de.gartania.share.mobile.fragments.content

import android.view.View

import de.gartania.share.base.webrtc.AnnotationLayout
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.AnnotatablePhotoView
import de.gartania.share.mobile.utils.AnnotationSelection

internal class CallFragmentStartCall513(private val callFragment: CallFragment) : (View?, Float, Float) -> Unit {

    override fun invoke(pictureView: View?, xPos: Float, yPos: Float) {
        // The collapse happens even when the zoom lock causes an early return.
        callFragment.requireView()
            .findViewById<AnnotationSelection>(R.id.annotation_selection_layout).setCollapse()

        val frozenStreamStoredZoomLock: Boolean? =
            callFragment.callViewModel.frozenStreamZoomLock.value
        if (frozenStreamStoredZoomLock != null && frozenStreamStoredZoomLock) {
            return
        }
        callFragment.requireView()
            .findViewById<AnnotationLayout>(R.id.animationContainer).zoomRect?.let { rect ->
                val normPointerX: Float = (xPos - rect.left) / rect.width()
                val normPointerY: Float = (yPos - rect.top) / rect.height()
                callFragment.requireView()
                    .findViewById<AnnotatablePhotoView>(R.id.frozenPictureContainer).onTap()
                callFragment.place2DAnnotation(normPointerX, normPointerY)
            }
    }
}

/*
 * Handles drags on the frozen picture and links a shared pointer annotation with scrolling of the
 * photo view. A drag with more than one pointer sets the fragment's wasUsingMultitouch flag and
 * removes the shared pointer. The flag stays set until the next single-pointer down clears it. The
 * call view model's frozen stream zoom lock decides the return value for multi-touch drags and
 * blocks the photo view's down and touch-up handling.
 */
package de.gartania.share.mobile.fragments.content

import android.view.View

import de.gartania.share.base.utility.photoview.OnViewDragListener
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.AnnotatablePhotoView

class CallFragmentStartCall512(private val callFragment: CallFragment) : OnViewDragListener {

    override fun onDrag(
        view: View?,
        pointerCount: Int,
        offset: Float,
        offsetY: Float,
        velocityX: Float,
        velocityY: Float,
        predx: Float,
        predy: Float
    ): Boolean {
        val frozenStreamStoredZoomLock: Boolean? =
            callFragment.callViewModel.frozenStreamZoomLock.value
        if (pointerCount > 1) {
            callFragment.wasUsingMultitouch = true
            callFragment.removeSharedPointerAnnotation()
        }
        // Without a view or after multi-touch, nothing moves. A single pointer returns true;
        // otherwise the stored lock is returned, false if unset.
        if (view == null || callFragment.wasUsingMultitouch) {
            if (pointerCount == 1) return true
            if (frozenStreamStoredZoomLock != null) return frozenStreamStoredZoomLock
            return false
        }

        if (callFragment.callViewModel.currentFreehandAnnotation.value ==
            CallViewModel.FreehandAnnotationTypes.NONE
        ) {
            // Offsets are normalised by the view size, so a 150 px offset in a 300 px wide view
            // gives x 0.5.
            callFragment.placeOrUpdateSharedPointerAnnotation(offset / view.width, offsetY / view.height)
        }

        // Scrolling is forwarded whether or not a pointer annotation was placed.
        callFragment.requireView().findViewById<AnnotatablePhotoView>(R.id.frozenPictureContainer)
            .onScroll(velocityX, velocityY, offset, offsetY)

        return true
    }

    override fun onSinglePointerDown() {
        val frozenStreamStoredZoomLock: Boolean? =
            callFragment.callViewModel.frozenStreamZoomLock.value
        // A null lock counts as unlocked.
        if (frozenStreamStoredZoomLock == null || !frozenStreamStoredZoomLock) {
            callFragment.requireView().findViewById<AnnotatablePhotoView>(R.id.frozenPictureContainer)
                .onSinglePointerDown()
        }
        callFragment.wasUsingMultitouch = false
    }

    override fun onSinglePointerDragEnded() {
        // The local pointer is removed before the lock check, so it disappears even when zoom is
        // locked.
        callFragment.removeLocalSharedPointerAnnotation()
        val frozenStreamStoredZoomLock: Boolean? =
            callFragment.callViewModel.frozenStreamZoomLock.value

        if (frozenStreamStoredZoomLock != null && frozenStreamStoredZoomLock) {
            return
        }
        // Touch-up is skipped when the gesture involved multi-touch.
        if (!callFragment.wasUsingMultitouch) {
            callFragment.requireView().findViewById<AnnotatablePhotoView>(R.id.frozenPictureContainer).onTouchUp()
        }
    }
}

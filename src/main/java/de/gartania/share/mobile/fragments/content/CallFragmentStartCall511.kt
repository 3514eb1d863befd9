/*
 * Handles a new zoom rectangle. The frozen picture and the annotation layer both receive it. While
 * the user is zooming, a changed rectangle is also sent to the call view model together with the
 * picture's pixel size.
 */
package de.gartania.share.mobile.fragments.content

import android.graphics.RectF

import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.AnnotatablePhotoView

import kotlin.math.abs

internal class CallFragmentStartCall511(private val callFragment: CallFragment) : (RectF) -> Unit {

    override fun invoke(zoomRect: RectF) {
        callFragment.viewDataBinding.frozenPictureContainer.zoomRect = zoomRect
        callFragment.viewDataBinding.animationContainer.setZoomRect(zoomRect)
        // Two rectangles count as different only if some edge moves by more than 0.001, so float
        // jitter triggers no report.
        fun RectF.isNotTheSame(other: RectF) = abs(top - other.top) > 0.001f ||
            abs(bottom - other.bottom) > 0.001f || abs(left - other.left) > 0.001f || abs(right - other.right) > 0.001f
        // Returning here leaves oldZoomRect unchanged, so the first frame of a new zoom is
        // compared with the last rectangle recorded while zooming.
        if (!callFragment.viewDataBinding.frozenPictureContainer.isZooming) return
        callFragment.oldZoomRect?.let {
            // No report is sent on the first zooming frame, when no previous rect exists, or when
            // the stored rect is empty.
            if (!it.isEmpty && it.isNotTheSame(zoomRect)) {
                callFragment.callViewModel.onZoom(
                    zoomRect,
                    callFragment.requireView().findViewById<AnnotatablePhotoView>(R.id.frozenPictureContainer).width.toFloat(),
                    callFragment.requireView().findViewById<AnnotatablePhotoView>(R.id.frozenPictureContainer).height.toFloat()
                )
            }
        }
        // A copy is stored, so later changes to the passed-in RectF do not alter the comparison
        // base.
        callFragment.oldZoomRect = RectF(zoomRect)
    }
}

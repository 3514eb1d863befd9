package de.gartania.share.base.utility.photoview

import android.view.View

/** Told each move of a touch on the view. */
interface OnViewDragListener {
    /**
     * x/y: the touch now, startX/startY: where it went down, dx/dy: the move since the last call,
     * all in view pixels. Returns true when the move is used, so the view neither moves nor zooms.
     */
    fun onDrag(view: View?, pointerCount: Int, x: Float, y: Float, startX: Float, startY: Float, dx: Float, dy: Float): Boolean

    fun onSinglePointerDown()

    fun onSinglePointerDragEnded()
}

package de.gartania.share.base.utility.photoview

import android.view.View

/** Told a single tap on the view, at x/y in view pixels. */
fun interface OnViewTapListener {
    fun onViewTap(view: View?, x: Float, y: Float)
}

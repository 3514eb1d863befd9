package de.gartania.share.base.utility.photoview

import android.graphics.RectF

/** Told the picture's displayed rectangle (view coordinates) after each change of the zoom or position. */
fun interface OnMatrixChangedListener {
    fun onMatrixChanged(rect: RectF)
}

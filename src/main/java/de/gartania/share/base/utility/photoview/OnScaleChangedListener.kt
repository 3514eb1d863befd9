package de.gartania.share.base.utility.photoview

/** Told each change of the zoom by the user: the factor of this step and its focus in view pixels. */
fun interface OnScaleChangedListener {
    fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
}

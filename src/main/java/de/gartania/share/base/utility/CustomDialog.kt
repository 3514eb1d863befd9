package de.gartania.share.base.utility

/** A dialog shown from a view model: a text and a confirm action; the app supplies the view. */
abstract class CustomDialog {
    var description: String? = null
    var posListener: (() -> Unit)? = null

    abstract fun show()
}

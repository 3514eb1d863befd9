/*
 * Passes a string that may be null on to a ShareTextView's setText.
 */
package de.gartania.share.mobile.utils

fun setText(view: ShareTextView, text: String?) {
    view.setText(text)
}

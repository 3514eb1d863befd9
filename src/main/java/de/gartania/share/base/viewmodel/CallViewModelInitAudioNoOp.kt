/*
 * A zero-argument function object whose invocation does nothing.
 */
package de.gartania.share.base.viewmodel

object CallViewModelInitAudioNoOp : (() -> Unit) {
    override operator fun invoke() {
    }
}

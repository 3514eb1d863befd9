/*
 * Takes an exception and drops it; it is neither logged nor rethrown.
 */
package de.gartania.share.base.viewmodel

internal object WebSocketViewModelRejectVideoCall2 : (Exception) -> Unit {
    override operator fun invoke(it: Exception) {
    }
}

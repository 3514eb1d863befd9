/*
 * Exception callback with an empty body, so any exception passed in is dropped.
 */
package de.gartania.share.base.viewmodel

internal object WebSocketViewModelSendForHeartbeat2 : (Exception) -> Unit {
    override fun invoke(it: Exception) {
    }

}

/*
 * Takes an exception and discards it without logging or rethrowing it.
 */
package de.gartania.share.base.viewmodel

internal object WebSocketViewModelSend2 : (Exception) -> Unit {
    override operator fun invoke(it: Exception) {
    }
}

/*
 * Logs a fixed success text at error level for every message, ignoring its content.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import timber.log.Timber

internal object WebSocketViewModelSendCodecError1 : (WebSocketMessage) -> Unit {
    override fun invoke(it: WebSocketMessage) {
        Timber.e("success")
    }

}

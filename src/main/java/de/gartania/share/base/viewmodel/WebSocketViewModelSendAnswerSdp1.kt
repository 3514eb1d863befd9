/*
 * Logs the same success text at error level for any message and ignores the message itself.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import timber.log.Timber

internal object WebSocketViewModelSendAnswerSdp1 : (WebSocketMessage) -> Unit {
    override operator fun invoke(it: WebSocketMessage) {
        Timber.e("answer success")
    }
}

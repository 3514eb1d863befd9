/*
 * Callback that logs a fixed success text at error level and ignores the message it receives.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import timber.log.Timber

internal object WebSocketViewModelSendChangeMediaState1 : (WebSocketMessage) -> Unit {
    override fun invoke(message: WebSocketMessage) {
        Timber.e("videostate success")
    }

}

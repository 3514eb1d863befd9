/*
 * Success callback that ignores the received WebSocketMessage and writes one fixed text through
 * Timber's error level.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import timber.log.Timber

internal object WebSocketViewModelSendLeaveCallSuccess : (WebSocketMessage) -> Unit {

    override fun invoke(message: WebSocketMessage) {
        Timber.e("leavecall success")
    }
}

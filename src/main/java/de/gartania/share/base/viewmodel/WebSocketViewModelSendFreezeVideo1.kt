/*
 * Logs a fixed success text at error level whenever invoked; the message argument is unused.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import timber.log.Timber

internal object WebSocketViewModelSendFreezeVideo1 : Function1<WebSocketMessage, Unit> {
    override fun invoke(r: WebSocketMessage) {
        Timber.e("freezevideomessage success")
    }

}

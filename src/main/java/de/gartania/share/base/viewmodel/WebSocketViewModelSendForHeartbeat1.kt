/*
 * Callback that ignores the message it receives; calling it has no effect.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

internal object WebSocketViewModelSendForHeartbeat1 : (WebSocketMessage) -> Unit {
    override fun invoke(it: WebSocketMessage) {
    }

}

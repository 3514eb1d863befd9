/*
 * A single shared instance that takes a websocket message and does nothing with it.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

internal object WebSocketViewModelSend1 : (WebSocketMessage) -> Unit {
    override operator fun invoke(it: WebSocketMessage) {
    }
}

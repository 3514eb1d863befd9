package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

// No-op default message handler for message builder
object BuilderNoOpMessageHandler: (WebSocketMessage) -> Unit {
    /**
     * It ignores every message, so accepted messages cause no effect.
     */
    override fun invoke(msg: WebSocketMessage) {
    }
}

/*
 * Fallback filter that accepts every message, so nothing is dropped by default.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

// Default (allow every message) filter
object BuilderDefaultFilter: (WebSocketMessage) -> Boolean {
    override fun invoke(msg: WebSocketMessage): Boolean {
        return true
    }
}

/*
 * Fallback filter that accepts every message, so the filter adds no restriction by default.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

// Default (allow every message) filter
object HandleMessageFilteredDefaultFilter: (WebSocketMessage) -> Boolean {
    override fun invoke(msg: WebSocketMessage): Boolean {
        return true
    }
}

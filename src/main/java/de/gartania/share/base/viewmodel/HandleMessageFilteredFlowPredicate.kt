/*
 * A message passes only if its type is listed and the filter agrees; the filter never runs for
 * unlisted types.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

class HandleMessageFilteredFlowPredicate(private val types: Array<String>, private val filter: (WebSocketMessage) -> Boolean) : (WebSocketMessage) -> Boolean {
    override fun invoke(it: WebSocketMessage): Boolean {
        return types.contains(it.type) && filter(it)
    }
}

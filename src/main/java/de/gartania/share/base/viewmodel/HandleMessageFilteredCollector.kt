/*
 * Collector that hands every received message to a suspending callback; any filtering has to
 * happen upstream.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.flow.FlowCollector

class HandleMessageFilteredCollector(private val callback: suspend (WebSocketMessage) -> Unit) : FlowCollector<WebSocketMessage> {
    override suspend fun emit(value: WebSocketMessage) {
        callback(value)
    }
}

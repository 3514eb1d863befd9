/*
 * Terminal collector that passes each received message straight to the builder's onMessage
 * handler, with no filtering.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.flow.FlowCollector

class BuildMessageCollector(private val builder: WebSocketViewModel.Builder) : FlowCollector<WebSocketMessage> {
    override suspend fun emit(value: WebSocketMessage) {
        builder.onMessage(value)
    }
}

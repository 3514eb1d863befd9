/*
 * Wraps a downstream collector so only messages accepted by the builder's filter are forwarded;
 * rejected messages are dropped without any signal.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.flow.FlowCollector

class BuildFilterCollector(private val downstream: FlowCollector<WebSocketMessage>, private val builder: WebSocketViewModel.Builder) : FlowCollector<WebSocketMessage> {
    override suspend fun emit(value: WebSocketMessage) {
        if (builder.filter(value)) {
            downstream.emit(value)
        }
    }
}

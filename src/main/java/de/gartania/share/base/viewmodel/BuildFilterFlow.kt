/*
 * Filtering flow: each collect call subscribes to the source again and routes elements through
 * BuildFilterCollector, so the given collector sees only accepted messages.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BuildFilterFlow(private val source: Flow<WebSocketMessage>, private val builder: WebSocketViewModel.Builder) : Flow<WebSocketMessage> {
    override suspend fun collect(collector: FlowCollector<WebSocketMessage>) {
        source.collect(BuildFilterCollector(collector, builder))
    }
}

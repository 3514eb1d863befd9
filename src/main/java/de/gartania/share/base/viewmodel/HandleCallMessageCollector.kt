/*
 * Forwards a message to the callback only when its callId equals the stored one, picking out
 * replies to one call.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.flow.FlowCollector

class HandleCallMessageCollector(private val callId: Int, private val callback: (WebSocketMessage) -> Unit) : FlowCollector<WebSocketMessage> {
    override suspend fun emit(value: WebSocketMessage) {
        val callId = value.message?.get("callId")?.toString()?.toDouble()?.toInt()
        if (callId != null && callId == this.callId) {
            callback(value)
        }
    }
}

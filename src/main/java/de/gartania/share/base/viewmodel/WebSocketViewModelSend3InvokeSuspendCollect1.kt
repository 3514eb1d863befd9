/*
 * Receives the response to a sent message, hands it to the sender's onSuccess and marks the shared
 * flag that a response arrived.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

public class WebSocketViewModelSend3InvokeSuspendCollect1 internal constructor(
    private val send3: WebSocketViewModelSend3,
    private val receivedResponse: Ref.BooleanRef
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-message value throws ClassCastException here, which Send3 catches and passes to
        // onError.
        val websocketMessage: WebSocketMessage = value as WebSocketMessage
        send3.onSuccess(websocketMessage)
        // The flag is set only after onSuccess returns, so a throwing callback leaves it false
        // here.
        receivedResponse.element = true
        // give other coroutines a turn after each response
        yield()
    }
}

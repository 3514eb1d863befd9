package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

internal class WebSocketViewModelSend3(
    private val viewModel: WebSocketViewModel,
    private val message: WebSocketMessage,
    val onSuccess: (WebSocketMessage) -> Unit,
    val onError: (Exception) -> Unit
) {
    suspend operator fun invoke() {
        val receivedResponse: Ref.BooleanRef = Ref.BooleanRef()
        receivedResponse.element = false
        // The id is the send time in milliseconds, for example 1700000000000, and responses are
        // matched by it; a message sent in the same millisecond as the one before gets the next id.
        message.setId(nextMessageId())
        try {
            val responses: Flow<WebSocketMessage>? = viewModel.shareWebsocket?.listenForId(message.id!!)
            // With no socket, the call above yields null and this throws, which reaches onError.
            viewModel.shareWebsocket!!.service.send(message)
            responses?.take(1)?.collect(WebSocketViewModelSend3InvokeSuspendCollect1(this, receivedResponse))
            receivedResponse.element = true
        } catch (e: Exception) {
            // Failures from onSuccess during collect also land here.
            onError(e)
        }
    }
}

private val lastMessageId = AtomicLong()

/** The send time in milliseconds, or one more than the last id given, so no two messages share an id. */
internal fun nextMessageId(): Long = lastMessageId.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }

package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import kotlinx.coroutines.flow.collect

import timber.log.Timber

import java.util.concurrent.CancellationException

/**
 * Use this when you actually expect the flow to hit.
 * Reports a timeout through errorBlock when no response with the message id arrived.
 */
 internal suspend fun WebSocketViewModel.sendForHeartbeatBody(
    message: WebSocketMessage,
    successBlock: (WebSocketMessage) -> Unit,
    errorBlock: (Exception) -> Unit,
) {

    var received = false
    // The send time doubles as the message id, so set it before listenForId matches replies on it.
    message.id = nextMessageId()
    val flow = shareWebsocket?.listenForId(message.id!!)

    try {
        shareWebsocket!!.service.send(message)
        flow?.collect {
            lastSuccessFullHeartbeat = System.currentTimeMillis()
            successBlock(it)
            received = true
        }
    } catch (e: Exception) {
    }

    try {
        // No timeout if any response came after this send, e.g. id 1000, last success 1200.
        if (!received && message.id!! > lastSuccessFullHeartbeat)
            errorBlock(Exception("Timeout for WS message with type -> ${message.type}"))
    } catch (e: Exception) {
        // Cancelling the coroutine does not count as a failure.
        if (e !is CancellationException)
            Timber.e(e)
    }
}

/*
 * Runs the callback for messages of one type carrying the given callId; returns at once when the
 * view model has no shareWebsocket.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

class HandleCallMessageOfTypeJob(private val viewModel: WebSocketViewModel, private val type: String, private val callId: Int, private val callback: (WebSocketMessage) -> Unit) {

    suspend fun run() {
        viewModel.shareWebsocket?.listenForType(type)?.collect(HandleCallMessageCollector(callId, callback))
    }

}

/*
 * Handles a message about one user: finds that user's peer, passes it to
 * addCallWebSocketListener10Job on the main dispatcher and removes the user's annotations.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.utility.getPeerById
import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddCallWebSocketListener10(private val viewModel: CallViewModel) : (WebSocketMessage) -> Unit {
    override fun invoke(response: WebSocketMessage) {
        val userId = response.userId()
        val peer =
            viewModel.peersList.value?.let { it.getPeerById(userId!!) }
        // The job is dispatched rather than run inline, so annotation removal may finish first;
        // peer is null whenever peersList holds no value.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            addCallWebSocketListener10Job(viewModel, peer)
        }
        if (userId != null) {
            viewModel.removeAnnotationsOfUser(userId)
        }
    }
}

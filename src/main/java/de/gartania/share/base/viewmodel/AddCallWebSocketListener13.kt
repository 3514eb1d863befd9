/*
 * Clears the annotations of the user named in a message and, if that user's peer is in the
 * disconnected-peers list, removes it there on the main dispatcher.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.utility.getPeerById
import de.gartania.share.base.utility.remove
import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddCallWebSocketListener13(private val viewModel: CallViewModel) : (WebSocketMessage) -> Unit {
    override fun invoke(response: WebSocketMessage) {
        val userId: Int? = response.userId()
        val peer = viewModel.peersList.value?.let {
            it.getPeerById(userId!!)
        }
        // Annotations are removed even when no peer is found, since this step needs only the id.
        if (userId != null) {
            viewModel.removeAnnotationsOfUser(userId)
        }
        if (peer != null && viewModel.disconnectedPeersList.value!!.contains(peer)) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel._disconnectedPeersList.remove(peer)
            }
        }
    }
}

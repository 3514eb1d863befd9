/*
 * Takes the peer of the user named in a message off the disconnected-peers list if it is listed
 * there.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.utility.getPeerById
import de.gartania.share.base.utility.remove
import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddCallWebSocketListener11(private val viewModel: CallViewModel) : (WebSocketMessage) -> Unit {
    override fun invoke(response: WebSocketMessage) {
        val userId = response.userId()
        val peer = viewModel.peersList.value?.let {
            it.getPeerById(userId!!)
        }
        // Membership is checked on the calling thread, but the removal from the backing list is
        // queued on the main dispatcher, so it lands later.
        if (peer != null && viewModel.disconnectedPeersList.value!!.contains(peer)) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel._disconnectedPeersList.remove(peer)
            }
        }
    }
}

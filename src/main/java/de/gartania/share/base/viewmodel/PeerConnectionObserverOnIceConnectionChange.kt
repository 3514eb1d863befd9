/*
 * Marks the peer as CONNECTED and notifies the call view model, without checking which ICE state
 * was reached.
 */
package de.gartania.share.base.viewmodel

class PeerConnectionObserverOnIceConnectionChange(
    private val viewModel: PeerViewModel
) {
    fun run() {
        viewModel.peerConnectionState.value = PeerViewModel.PeerConnectionState.CONNECTED
        viewModel.callViewModel.onPeerIceConnectionConnected()
    }
}

/*
 * Reports a codec error over the web socket, giving the own user id, the call id and the peer's
 * user id.
 */
package de.gartania.share.base.viewmodel

class PeerConnectionObserverOnSetFailure(
    private val viewModel: PeerViewModel
) {
    fun run() {
        viewModel.webSocketViewModel.sendCodecError(viewModel.selfUserId, viewModel.callViewModel.callId, viewModel.userId)
    }
}

/*
 * Forwards each local ICE candidate over the web socket, tagged with the connected call's id and
 * this peer's user id.
 */
package de.gartania.share.base.viewmodel

import org.webrtc.IceCandidate

class PeerConnectionObserverOnIceCandidate (
    private val observer: PeerViewModel.PeerConnectionObserver,
    private val viewModel: PeerViewModel,
    private val candidate: IceCandidate
) {
    fun run() {
        viewModel.webSocketViewModel.sendLocalIceCandidate(observer.connectedCall.callId, viewModel.userId, candidate)
    }
}

/*
 * Applies a newly created WebRTC session description as the local one, sends it once over the web
 * socket as an offer or answer, then adds any ICE candidates queued on the shared PeerViewModel.
 * The sentOffer and sentAnswer flags on that view model stop the same kind of description being
 * sent twice.
 */
package de.gartania.share.base.viewmodel

import org.webrtc.SessionDescription

class PeerConnectionObserverOnCreateSuccess (
    private val observer: PeerViewModel.PeerConnectionObserver,
    private val viewModel: PeerViewModel,
    private val description: SessionDescription
) {
    fun run() {
        // The local description is set only if none exists yet, so a later description never
        // replaces it; the observer receives the result of setting it.
        if (viewModel.peerConnection?.localDescription == null) {
            viewModel.peerConnection?.setLocalDescription(observer, description)
        }

        if (description.type == SessionDescription.Type.OFFER) {
            if (!viewModel.sentOffer) {
                viewModel.sentOffer = true
                viewModel.offer = description
                viewModel.webSocketViewModel.sendOfferSdp(
                    viewModel.userId,
                    observer.connectedCall.callId,
                    description,
                    viewModel.callViewModel.turnServers
                )
            }
        } else if (description.type == SessionDescription.Type.ANSWER) {
            if (!viewModel.sentAnswer) {
                viewModel.sentAnswer = true
                viewModel.answer = description
                viewModel.webSocketViewModel.sendAnswerSdp(
                    viewModel.userId,
                    observer.connectedCall.callId,
                    description,
                    viewModel.callViewModel.turnServers
                )
            }
        }

        // Queued candidates are taken from the front, so they are added in arrival order; with no
        // peerConnection they are still removed from the queue.
        while (viewModel.queuedCandidates.isNotEmpty()) {
            val candidate = viewModel.queuedCandidates.removeAt(0)
            viewModel.peerConnection?.addIceCandidate(candidate)
        }
    }
}

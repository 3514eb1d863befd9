package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.utility.add
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Adds the peer to the disconnected list on the main dispatcher if it is not listed yet,
// has a peer connection and still reports the CONNECTED state.
internal fun CallViewModel.checkConnectedPeer(
  peer: Ref.ObjectRef<PeerViewModel?>
) {
  // The null check must stay first so the later !! on peer.element pass. The list value is
  // asserted non-null, so this throws if it is unset.
  if (peer.element != null && !disconnectedPeersList.value!!.contains(
          peer.element) && peer.element!!.peerConnection != null &&
      peer.element!!.peerConnectionState.value == PeerViewModel.PeerConnectionState.CONNECTED) {
    // The add runs later on the main dispatcher, not at the time of the check.
    viewModelScope.launch(Dispatchers.Main) {
      // peer.element is read again here when the coroutine runs, so it is the current value, not
      // the one checked above.
      _disconnectedPeersList.add(peer.element!!)
    }
  }
}

internal fun addCallWebSocketListener10Job(viewModel: CallViewModel, peer: PeerViewModel?) {
  val ref = Ref.ObjectRef<PeerViewModel?>()
  ref.element = peer
  viewModel.checkConnectedPeer(ref)
}

/*
 * Registers permanent observers on the peer's audio and video state. On each change, if this peer
 * is the local user, an IO coroutine in the call view model's scope posts the state to the call's
 * binding LiveData and sends a media-state update. The observers are never removed here.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PeerViewModelMediaStateCollector(
    private val viewModel: PeerViewModel,
    private val callViewModel: CallViewModel,
    private val userId: Int,
) {
    fun collect() {
        viewModel._audioState.observeForever(Observer {
            callViewModel.viewModelScope.launch(Dispatchers.IO) {
                if (userId == viewModel.selfUserId) {
                    // The value is read when the coroutine runs, so it can be newer than the
                    // change that triggered it.
                    callViewModel.bindingAudioState.postValue(viewModel.audioState.value)
                    viewModel.sendChangeMediaState()
                }
            }
        })

        viewModel._videoState.observeForever(Observer {
            callViewModel.viewModelScope.launch(Dispatchers.IO) {
                if (userId == viewModel.selfUserId) {
                    callViewModel.bindingVideoState.postValue(viewModel.videoState.value)
                    viewModel.sendChangeMediaState()
                }
            }
        })
    }
}

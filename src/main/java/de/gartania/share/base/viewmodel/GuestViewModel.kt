/*
 * Loads the call that the stored invitation token points to, and turns the admitted or denied
 * websocket messages into one-shot events for the waiting room. It also sends the guest's name and
 * company to the server. addWebSocketListeners cancels the jobs it registered before and keeps the
 * new ones, so at most one pair of handlers is active at a time.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.usecases.GetInvitationCallInfoUseCase
import de.gartania.share.base.usecases.users.UpdateSelfUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

/**
 * A guest waiting to be admitted to the call of an invitation link.
 */
class GuestViewModel : ViewModel(), KoinComponent {

    private val sessionManager: SessionManager by inject()
    private val webSocketViewModel: WebSocketViewModel by inject()
    private val getInvitationCallInfoUseCase: GetInvitationCallInfoUseCase by inject()
    private val updateSelfUseCase: UpdateSelfUseCase by inject()

    private val _guestCallInfo = MutableLiveData<CallEntity?>()
    val guestCallInfo: LiveData<CallEntity?> = _guestCallInfo

    private val _guestAdmittedEvent = MutableLiveData<Event<Unit>>()
    val guestAdmittedEvent: LiveData<Event<Unit>> = _guestAdmittedEvent

    private val _guestRejectedEvent = MutableLiveData<Event<Unit>>()
    val guestRejectedEvent: LiveData<Event<Unit>> = _guestRejectedEvent

    fun getInvitationCallInfo() {
        // Without an invitation token nothing is loaded, and guestCallInfo keeps its previous
        // value.
        val token = sessionManager.currentInvitationToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            getInvitationCallInfoUseCase.setParams(token)
            // On failure the error is only logged, and guestCallInfo is not posted.
            when (val result = getInvitationCallInfoUseCase()) {
                is Either.Success -> _guestCallInfo.postValue(result.data)
                is Either.Error -> Timber.e(result.exception)
            }
        }
    }

    /**
     * Jobs of the handlers registered by the latest addWebSocketListeners call; all of them are
     * cancelled with viewModelScope.
     */
    private var webSocketListeners: List<Job> = emptyList()

    // The waiting room's view is made again when MainActivity turns it to landscape, while this
    // view model stays; its listeners replace the earlier view's, so each message is handled once.
    fun addWebSocketListeners() {
        webSocketListeners.forEach { it.cancel() }
        webSocketListeners = listOf(
            webSocketViewModel.handleMessageOfType(viewModelScope, "guestWaitingRoomCallAdmitted") {
                _guestAdmittedEvent.value = Event(Unit)
            },
            webSocketViewModel.handleMessageOfType(viewModelScope, "guestWaitingRoomCallDenied") {
                _guestRejectedEvent.value = Event(Unit)
            })
    }

    fun updateGuestUserName(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            (updateSelfUseCase.updateSelfLastName(name) as? Either.Error)?.let { Timber.e(it.exception) }
        }
    }

    fun updateGuestCompany(company: String) {
        viewModelScope.launch(Dispatchers.IO) {
            (updateSelfUseCase.updateSelfCompany(company) as? Either.Error)?.let { Timber.e(it.exception) }
        }
    }
}

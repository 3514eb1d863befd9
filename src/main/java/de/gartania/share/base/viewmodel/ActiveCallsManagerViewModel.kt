/*
 * Keeps the active calls and the current active call in LiveData, loaded from the API use case and
 * kept up to date from WebSocket messages. Building the view model fetches the calls once, then
 * watches socket readiness from a main-thread global coroutine and starts a message listener
 * whenever the socket is ready and no listener job is running. The listener removes ended or
 * deleted call ids from the cached list, refetches when an unknown call starts, and posts the
 * message as an incoming call when another user started it.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.usecases.GetActiveCallsFromAPIUseCase
import de.gartania.share.base.utility.getFormattedDateTime
import de.gartania.share.base.websocket.WebSocketMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

class ActiveCallsManagerViewModel : ViewModel(), KoinComponent {
    val getActiveCallsFromAPIUseCase: GetActiveCallsFromAPIUseCase by inject()

    private val _activeCalls = MutableLiveData<List<CallEntity>>()
    val activeCalls: LiveData<List<CallEntity>> = _activeCalls

    val authViewModel: AuthViewModel by inject()
    val shareDatabase: ShareDatabase by inject()
    val webSocketViewModel: WebSocketViewModel by inject()

    private val _errorEvent = MutableLiveData<Event<String>>()
    val errorEvent: LiveData<Event<String>> = _errorEvent

    private val _activeCall = MutableLiveData<CallEntity>()
    val activeCall: LiveData<CallEntity> = _activeCall

    private val _incomingCall = MutableLiveData<WebSocketMessage>()
    val incomingCall: LiveData<WebSocketMessage> = _incomingCall


    /**
     * Job returned by handleMessageOfTypes; the readiness observer checks isActive on it so a
     * ready socket never gets a second listener while this one runs.
     */
    private var callsListener: Job? = null

    init {
        checkForActiveCall()
        // Listens on every (re)opened socket; a new login gives a new socket.
        GlobalScope.launch(Dispatchers.Main) {
            webSocketViewModel.webSocketReady.observeForever { ready ->
                if (ready == true && callsListener?.isActive != true) startListeningForCalls()
            }
        }
    }

    fun checkForActiveCall() {
        viewModelScope.launch(Dispatchers.IO) {
            // On success the whole result list is posted. The first entry becomes activeCall only
            // when its id differs from the current value, so observers are not notified again for
            // the same call. A null or empty list clears both LiveData.
            when (val result = getActiveCallsFromAPIUseCase.invoke(1)) {
                is Either.Success -> {
                    _activeCalls.postValue(result.data.results)

                    if (!result.data.results.isNullOrEmpty()) {
                        if (_activeCall.value?.id != result.data.results.first().id) {
                            _activeCall.postValue(result.data.results.first())
                        }
                    } else {
                        _activeCalls.postValue(null)
                        _activeCall.postValue(null)
                    }
                }
                is Either.Error -> {
                    Timber.e(result.exception)
                }
            }
        }
    }

    fun startListeningForCalls() {
        val messageTypes = listOf(
            "activeCallAdded", "activeCallDeleted", "activeCallEnded", "callEnded", "callStarted", "callDeleted"
        )

        // GlobalScope is not cancelled when the view model is cleared, so this listener keeps
        // running until its job ends.
        callsListener = webSocketViewModel.handleMessageOfTypes(GlobalScope, messageTypes, action = {
            val callId = getCallIdFromWebsocketMessage(it)

            var shouldSetIncomingCall = false // Flag variable to track whether the incoming call should be set
            when (it.type) {
                "callEnded" -> {
                    if (callId != null) {
                        // Both removal and clearing the incoming call happen only for ids already
                        // in the cached list. Posting null tells observers the call is gone.
                        if (isActiveCallsContainingCallId(callId)) {
                            removeCallFromActiveCalls(callId)
                            _incomingCall.postValue(null)
                        }
                    }
                }

                "activeCallAdded", "callStarted" -> {
                    if (callId != null) {
                        if (!isActiveCallsContainingCallId(callId)) {
                            // Only unknown ids trigger a refetch. A call already in the list is
                            // not loaded twice.
                            getActiveCalls()
                        }
                    }

                    // The message is posted as incoming only when a session username exists and
                    // differs from the message's username. For example, user a gets a callStarted
                    // from b and it is posted; a message from a itself is not.
                    shouldSetIncomingCall = authViewModel.userSession.value?.username != null &&
                            it.message?.get("username") as String? != authViewModel.userSession.value?.username
                }

                "callDeleted" -> {
                    if (callId != null) {
                        if (isActiveCallsContainingCallId(callId)) {
                            removeCallFromActiveCalls(callId)
                        }
                    }
                }
            }

            if (shouldSetIncomingCall) {
                _incomingCall.postValue(it)
            }

        })

        // The refetch after registering also picks up calls that started before the listener was
        // attached.
        checkForActiveCall()
    }

    /**
     * realStart is used first, then plannedStart, and an empty string when neither is set.
     */
    fun getCallDate(callEntity: CallEntity): String {
        val realStart = callEntity.realStart
        val plannedStart = callEntity.plannedStart

        // Check if realStart is available
        return if (realStart != null) {
            // Real start is available, format and return it
            getFormattedDateTime(realStart.toString())
        } else if (plannedStart != null) {
            // Real start is not available, but planned start is available, format and return it
            getFormattedDateTime(plannedStart.toString())
        } else {
            // Both realStart and plannedStart are not available, return an empty string
            ""
        }
    }

    fun getCallIdFromWebsocketMessage(message: WebSocketMessage): Int? {
        return if (message.message?.containsKey("objectId") == true) {
            message.message?.get("objectId").toString().toDouble().toInt()
        } else if (message.message?.containsKey("callId") == true) {
            message.message?.get("callId").toString().toDouble().toInt()
        } else {
            null
        }
    }

    /**
     * Returns false while the list has not been loaded yet.
     */
    fun isActiveCallsContainingCallId(callId: Int?): Boolean {
        _activeCalls.value?.let {
            val activeCall = it.find { call -> call.id == callId }
            return activeCall != null
        }

        return false
    }

    fun removeCallFromActiveCalls(callId: Int) {
        _activeCalls.value?.let {
            // Builds a new list without the id and does nothing when the list is null.
            _activeCalls.postValue(it.filter { call -> call.id != callId })
        }
    }

    fun getActiveCalls() {
        // Unlike checkForActiveCall, this refreshes only the list, leaves activeCall untouched and
        // ignores errors.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getActiveCallsFromAPIUseCase.invoke(1)) {
                is Either.Success -> {
                    _activeCalls.postValue(result.data.results)
                }

                is Either.Error -> {

                }
            }
        }
    }

}

/*
 * Listens to the call's web socket connection events and keeps the view model's connection-lacking
 * flag in sync with them. When the connection opens again, it re-enters the call with the current
 * video and audio state. It then maps the server's reply or error onto the call state.
 * collectEvents suspends for as long as the event stream keeps emitting.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Event
import com.tinder.scarlet.WebSocket.Event as WebSocketEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class WebSocketEventCollector(private val viewModel: CallViewModel) {
    suspend fun collectEvents() {
        // If the socket, its service or the event channel is null, the !! throws a
        // NullPointerException before anything is collected.
        viewModel.webSocketViewModel.shareWebsocket?.service?.observeWebSocketEvent()?.consumeAsFlow()!!.collect { event ->
                when (event) {
                    is WebSocketEvent.OnConnectionFailed -> viewModel._isLackingWebSocketConnection.value = true
                    is WebSocketEvent.OnConnectionOpened<*> -> {
                        //re-enter the call once the websocket is open again
                        viewModel._isLackingWebSocketConnection.value = false
                        // Re-entering runs in a separate coroutine, so the collector can keep
                        // taking connection events while the call is rejoined.
                        viewModel.viewModelScope.launch(Dispatchers.Default) {
                                viewModel.webSocketViewModel.reenterCall(
                                    viewModel.callId,
                                    viewModel.ownPeerViewModel?.videoState?.value!!,
                                    viewModel.ownPeerViewModel?.audioState?.value!!,
                                    { webSocketMessage ->
                                        when (webSocketMessage.type) {
                                            "enterCallSuccess" -> {
                                                // A successful re-entry is confirmed to the server
                                                // by announcing that the streams are established for
                                                // the same call id.
                                                viewModel.webSocketViewModel.sendStreamsEstablished(viewModel.callId)
                                            }
                                            "reenterCallFailed" -> {
                                                // Only these two error values change the call state;
                                                // any other failure reply leaves it unchanged.
                                                when (webSocketMessage.message?.get("error")) {
                                                    "userAlreadyConnectedToCall" -> viewModel._callState.value = Event(
                                                        CallViewModel.CallState.TIMEOUT)
                                                    "userNotConnectedToCall" -> viewModel._callState.value = Event(
                                                        CallViewModel.CallState.FAILED_ENTERING)
                                                }
                                            }
                                        }

                                    },
                                    { error ->error.printStackTrace()

                                        Timber.e("callerror %s", Unit)

                                        // A transport-level error during re-entry always ends in
                                        // FAILED_ENTERING, the same state as the
                                        // "userNotConnectedToCall" reply.
                                        viewModel._callState.value = Event(CallViewModel.CallState.FAILED_ENTERING)
                                    }
                                )

                        }
                    }
                    else -> viewModel._isLackingWebSocketConnection.value = false
                }
            }
    }
}

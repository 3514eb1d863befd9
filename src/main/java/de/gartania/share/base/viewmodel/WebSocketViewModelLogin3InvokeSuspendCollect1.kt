/*
 * Turns websocket lifecycle events into view model state: each event is logged and posted to
 * webSocketState, and connection open, failure, closing and closed events also update
 * webSocketReady. A collector is created for each Login3 call and reaches the view model through
 * that Login3 instance.
 */
package de.gartania.share.base.viewmodel

import com.tinder.scarlet.WebSocket

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

public class WebSocketViewModelLogin3InvokeSuspendCollect1 internal constructor(
    private val login3: WebSocketViewModelLogin3
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException if the flow yields anything other than a
        // WebSocket.Event, which ends the collection in Login3.
        val webSocketEvent: WebSocket.Event = value as WebSocket.Event
        Timber.d(webSocketEvent.toString())
        // Every event is posted here, including kinds the when below ignores.
        login3.viewModel.webSocketState.postValue(webSocketEvent)
        // Only these four kinds change webSocketReady; only OnConnectionOpened sets it true, any other event
        // leaves it unchanged.
        when (webSocketEvent) {
            is WebSocket.Event.OnConnectionFailed -> {
                Timber.e("SCARLET FAILED")
                login3.viewModel.webSocketReady.postValue(false)
            }
            is WebSocket.Event.OnConnectionOpened<*> -> {
                Timber.e("SCARLET OPEN")
                login3.viewModel.webSocketReady.postValue(true)
            }
            is WebSocket.Event.OnConnectionClosed -> {
                Timber.e("SCARLET CLOSED")
                login3.viewModel.webSocketReady.postValue(false)
            }
            is WebSocket.Event.OnConnectionClosing -> {
                Timber.e("SCARLET CLOSING")
                login3.viewModel.webSocketReady.postValue(false)
            }
            else -> {}
        }
    }
}

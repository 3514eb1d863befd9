/*
 * Collects the websocket's event channel as a flow into the Login3 collector; nothing runs when
 * shareWebsocket or its service is null.
 */
package de.gartania.share.base.viewmodel

import kotlinx.coroutines.flow.consumeAsFlow

internal class WebSocketViewModelLogin3(
    val viewModel: WebSocketViewModel
) {
    suspend operator fun invoke() {
        viewModel.shareWebsocket?.service?.observeWebSocketEvent()
            ?.let { it.consumeAsFlow() }
            ?.collect(WebSocketViewModelLogin3InvokeSuspendCollect1(this))
    }
}

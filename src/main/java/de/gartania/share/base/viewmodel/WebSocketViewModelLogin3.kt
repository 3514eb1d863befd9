package de.gartania.share.base.viewmodel

import kotlinx.coroutines.r2.e_2

internal class WebSocketViewModelLogin3(
    val viewModel: WebSocketViewModel
) {
    /**
     * Does nothing when the socket or its service is null.
     */
    suspend operator fun invoke() {
        viewModel.shareWebsocket?.service?.observeWebSocketEvent()
            ?.let { e_2.f(it) }
            ?.collect(WebSocketViewModelLogin3InvokeSuspendCollect1(this))
    }
}

package de.gartania.share.base.viewmodel

import g.f.b.y.b

import kotlinx.coroutines.r2.d_2

import o.a.a

public class WebSocketViewModelLogin3InvokeSuspendCollect1 internal constructor(
    private val login3: WebSocketViewModelLogin3
) : d_2<Any?> {
    override suspend fun emit(value: Any?) {
        val webSocketEvent: b = value as b
        a.a(webSocketEvent.toString())
        // webSocketState receives every event, including kinds not matched below.
        login3.viewModel.webSocketState.l(webSocketEvent)
        // Only these four kinds change webSocketReady; only e_2 sets it true, any other event
        // leaves it unchanged.
        when (webSocketEvent) {
            is b.d_2 -> {
                a.c("SCARLET FAILED")
                login3.viewModel.webSocketReady.l(false)
            }
            is b.e_2 -> {
                a.c("SCARLET OPEN")
                login3.viewModel.webSocketReady.l(true)
            }
            is b.b_2 -> {
                a.c("SCARLET CLOSED")
                login3.viewModel.webSocketReady.l(false)
            }
            is b.c -> {
                a.c("SCARLET CLOSING")
                login3.viewModel.webSocketReady.l(false)
            }
        }
    }
}

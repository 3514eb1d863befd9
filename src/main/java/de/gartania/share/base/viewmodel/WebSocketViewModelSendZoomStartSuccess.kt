package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import o.a.a

internal object WebSocketViewModelSendZoomStartSuccess : (WebSocketMessage) -> Unit {

    /**
     * The argument is never read, so any message yields the same call.
     */
    override fun invoke(it: WebSocketMessage) {
        a.c("offer success")
    }
}

package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import o.a.a

/**
 * The received message is ignored; only the fixed text reaches a.c.
 */
internal object WebSocketViewModelSendMainPeerChangeSuccess : (WebSocketMessage) -> Unit {

    override fun invoke(it: WebSocketMessage) {
        a.c("mp success")
    }
}

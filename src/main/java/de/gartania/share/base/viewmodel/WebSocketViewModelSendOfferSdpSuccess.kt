package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import o.a.a

/**
 * Holds no state, so sharing across concurrent sends needs no synchronisation.
 */
internal object WebSocketViewModelSendOfferSdpSuccess : (WebSocketMessage) -> Unit {

    override fun invoke(it: WebSocketMessage) {
        a.c("offer success")
    }
}

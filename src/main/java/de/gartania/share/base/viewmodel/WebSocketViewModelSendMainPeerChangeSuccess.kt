package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import timber.log.Timber

/**
 * The received message is ignored; only the fixed text reaches Timber.e.
 */
internal object WebSocketViewModelSendMainPeerChangeSuccess : (WebSocketMessage) -> Unit {

    override fun invoke(it: WebSocketMessage) {
        Timber.e("mp success")
    }
}

/*
 * Success callback that ignores the received WebSocketMessage and writes one fixed text through
 * Timber's error level.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import timber.log.Timber

internal object WebSocketViewModelSendOfferSdpSuccess : (WebSocketMessage) -> Unit {

    override fun invoke(it: WebSocketMessage) {
        Timber.e("offer success")
    }
}

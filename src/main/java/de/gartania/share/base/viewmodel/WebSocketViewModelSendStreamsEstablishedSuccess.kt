/*
 * Success callback that discards the received WebSocketMessage and only writes one fixed text
 * through Timber at error level.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage

import timber.log.Timber

internal object WebSocketViewModelSendStreamsEstablishedSuccess : (WebSocketMessage) -> Unit {

    override fun invoke(it: WebSocketMessage) {
        Timber.e("sent allstreamsestablished")
    }
}

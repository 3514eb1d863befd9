package de.gartania.share.base.viewmodel

import o.a.a

/**
 * Stateless and shared; one instance handles every failed zoom-start send.
 */
internal object WebSocketViewModelSendZoomStartError : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        a.c(e.localizedMessage)
    }
}

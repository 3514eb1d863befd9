package de.gartania.share.base.viewmodel

import o.a.a

internal object WebSocketViewModelSendOfferSdpError : (Exception) -> Unit {

    /**
     * Gets the exception's localizedMessage, which may be null, not the exception itself.
     */
    override fun invoke(e: Exception) {
        a.c(e.localizedMessage)
    }
}

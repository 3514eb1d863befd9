package de.gartania.share.base.viewmodel

import o.a.a

internal object WebSocketViewModelSendStreamsEstablishedError : (Exception) -> Unit {

    /**
     * Stack trace and exception type are dropped; only localizedMessage, possibly null, passes on.
     */
    override fun invoke(e: Exception) {
        a.c(e.localizedMessage)
    }
}

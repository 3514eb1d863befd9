package de.gartania.share.base.viewmodel

import o.a.a

internal object WebSocketViewModelSendZoomDataError : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        // A null localizedMessage is passed unchanged when the exception has no text.
        a.c(e.localizedMessage)
    }
}

package de.gartania.share.base.viewmodel

import o.a.a

internal object WebSocketViewModelSendAnswerSdp2 : (Exception) -> Unit {
    override operator fun invoke(e: Exception) {
        // localizedMessage can be null when the exception has no message.
        a.c(e.localizedMessage)
    }
}

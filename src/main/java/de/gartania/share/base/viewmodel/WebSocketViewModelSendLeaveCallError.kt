package de.gartania.share.base.viewmodel

import o.a.a

/**
 * Typed on Exception, not Throwable, so Errors never reach this handler.
 */
internal object WebSocketViewModelSendLeaveCallError : (Exception) -> Unit {

    /**
     * localizedMessage is null when the exception carries no message text.
     */
    override fun invoke(e: Exception) {
        a.c(e.localizedMessage)
    }
}

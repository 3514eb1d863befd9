package de.gartania.share.base.viewmodel

import o.a.a as Timber

internal object WebSocketViewModelSendChangeMediaState2 : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // Error callback; passes on only localizedMessage, which Java allows to be null.
        Timber.c(it.localizedMessage)
    }

}

/*
 * Failure callback that passes the exception's localized message to Timber at error level.
 */
package de.gartania.share.base.viewmodel

import timber.log.Timber

internal object WebSocketViewModelSendMainPeerChangeError : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        Timber.e(e.localizedMessage)
    }
}

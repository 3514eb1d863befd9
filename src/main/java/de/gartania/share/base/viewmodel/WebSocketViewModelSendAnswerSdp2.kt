/*
 * Logs the exception's localized message at error level and then drops the exception.
 */
package de.gartania.share.base.viewmodel

import timber.log.Timber

internal object WebSocketViewModelSendAnswerSdp2 : (Exception) -> Unit {
    override operator fun invoke(e: Exception) {
        Timber.e(e.localizedMessage)
    }
}

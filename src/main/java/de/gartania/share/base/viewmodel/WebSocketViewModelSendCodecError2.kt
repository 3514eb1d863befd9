/*
 * Logs the exception's localized message at error level and nothing else.
 */
package de.gartania.share.base.viewmodel

import timber.log.Timber

internal object WebSocketViewModelSendCodecError2 : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Timber.e(it.localizedMessage)
    }

}

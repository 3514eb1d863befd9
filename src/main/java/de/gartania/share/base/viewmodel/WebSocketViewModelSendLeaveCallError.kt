/*
 * Logs the exception's localized message through Timber at error level when the send fails.
 */
package de.gartania.share.base.viewmodel

import timber.log.Timber

internal object WebSocketViewModelSendLeaveCallError : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        Timber.e(e.localizedMessage)
    }
}

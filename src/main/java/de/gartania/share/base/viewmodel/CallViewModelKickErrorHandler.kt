/*
 * An exception handler function object that accepts an exception and discards it.
 */
package de.gartania.share.base.viewmodel

object CallViewModelKickErrorHandler : ((Exception) -> Unit) {
    override operator fun invoke(it: Exception) {
    }
}

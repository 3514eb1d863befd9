/*
 * Shows the safety dialog with the result's text, starting the call on posListener.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.core.Either

class SafetyWarningDescriptionBlock (private val safetyDialog: SafetyDialog, private val startCall: () -> Unit, private val message: Either<*>
) {
    fun run() {
        // Throws unless message is a Success whose data is a String or null.
        safetyDialog.description = (message as Either.Success).data as String?
        safetyDialog.posListener  = { startCall() }
        safetyDialog.show()
    }
}

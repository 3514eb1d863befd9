/*
 * Shows the safety dialog with a fixed backend-update notice; its posListener starts the call.
 */
package de.gartania.share.base.viewmodel

class SafetyWarningBackendUpdateBlock (private val safetyDialog: SafetyDialog, private val startCall: () -> Unit
) {
    fun run() {
        safetyDialog.description = "backend needs an update for this message"
        safetyDialog.posListener  = { startCall() }
        safetyDialog.show()
    }
}

/*
 * Decides whether a call starts at once or only after a safety warning is shown. The call starts
 * directly on the main thread only when a stored setting row exists, its showWarning is false, and
 * alwaysShowSafetyWarning is false. In every other case the warning is fetched from the API, and
 * the dialog is then filled with either the result or the error.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.utility.CustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CallViewModel.showCallSafetyWarningCoroutine(safetySafetyDialog: CustomDialog, startCall: () -> Unit) {
    //get the show safety warning setting
    val showCallSafety = shareDataBase.showCallSafetyWarningDao().get()


    // A missing setting row counts as "show the warning", so the warning is fetched before any
    // call until a row has been stored.
    if (showCallSafety != null && !showCallSafety.showWarning && !alwaysShowSafetyWarning) {
        //simply start the call
        //not show warning messages just start the call
        viewModelScope.launch(Dispatchers.Main) {
            startCall()
        }
    } else {

        val safetyResult = getSafetyWarningFromAPIUseCase()
        if (safetyResult is Either.Success) {
            viewModelScope.launch(Dispatchers.Main) {
                showCallSafetyWarningSuccess(safetySafetyDialog, safetyResult)
            }
        } else if (safetyResult is Either.Error) {
            viewModelScope.launch(Dispatchers.Main) {
                showCallSafetyWarningError(safetySafetyDialog)
            }
        }
    }
}

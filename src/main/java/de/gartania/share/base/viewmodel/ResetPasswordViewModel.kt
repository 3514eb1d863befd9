/*
 * Runs a password reset form whose email and platform fields are two-way LiveData. A call to
 * resetPassword() validates both fields and refuses to start while a request is already loading.
 * It then switches the platform through one use case on an IO coroutine, and only when that
 * succeeds does it request a new password through a second use case. The outcome is posted as a
 * one-off error or success Event. _isLoading stays true across both steps and is cleared on
 * whichever path ends the chain. Separate Unit events tell the view to show or dismiss the dialog.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.usecases.RequestNewPasswordFromAPIUseCase
import de.gartania.share.base.usecases.auth.ChangePlatformUseCase
import de.gartania.share.base.utility.isEmailAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ResetPasswordViewModel : ViewModel(), KoinComponent {

    val requestNewPasswordUseCase: RequestNewPasswordFromAPIUseCase by inject()
    val changePlatformUseCase: ChangePlatformUseCase by inject()

    private val _resetPasswordErrorEvent = MutableLiveData<Event<String>>()
    val resetPasswordErrorEvent: LiveData<Event<String>> = _resetPasswordErrorEvent

    private val _resetPasswordSuccessEvent = MutableLiveData<Event<String>>()
    val resetPasswordSuccessEvent: LiveData<Event<String>> = _resetPasswordSuccessEvent

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    val email = MutableLiveData<String>()
    val platform = MutableLiveData<String>()
    private val _isEmailValid = MutableLiveData(true)
    val isEmailValid: LiveData<Boolean> = _isEmailValid
    private val _isPlatformValid = MutableLiveData(true)
    val isPlatformValid: LiveData<Boolean> = _isPlatformValid

    private val _showResetPasswordDialogEvent = MutableLiveData<Event<Unit>>()
    val showResetPasswordDialogEvent: LiveData<Event<Unit>> = _showResetPasswordDialogEvent

    private val _dismissResetPasswordDialogEvent = MutableLiveData<Event<Unit>>()
    val dismissResetPasswordDialogEvent: LiveData<Event<Unit>> = _dismissResetPasswordDialogEvent

    /**
     * The success callback runs on this IO coroutine. Clearing the loading flag is left to that
     * callback's chain, so only the error branch clears it here.
     */
    private fun changePlatform(newPlatform: String, success: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = changePlatformUseCase(newPlatform)) {
                is Either.Success -> {
                    success()
                }
                is Either.Error -> {
                    _resetPasswordErrorEvent.postValue(Event(result.exception.userReadableMessage()))
                    // Without this, a failed platform switch would leave loading true, and
                    // resetPassword() would ignore every later attempt.
                    _isLoading.postValue(false)
                }
            }
        }
    }

    private fun resetPassword(emailAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = requestNewPasswordUseCase(emailAddress)) {
                is Either.Success -> _resetPasswordSuccessEvent.postValue(Event(result.data.status))
                is Either.Error -> _resetPasswordErrorEvent.postValue(
                    Event(result.exception.userReadableMessage()))
            }
            // This runs after either branch, so the flag clears on success and on failure.
            _isLoading.postValue(false)
        }
    }

    /**
     * Uses local values rather than the posted flags, because postValue updates them later. For
     * example, email "" and platform "x" posts false and true and returns false, and
     * isEmailAddress is never called on the empty string.
     */
    private fun verify(): Boolean {
        // Data Validation
        val isEmailValid = !email.value.isNullOrEmpty() && email.value!!.isEmailAddress()
        _isEmailValid.postValue(isEmailValid)
        val isPlatformValid = !platform.value.isNullOrEmpty()
        _isPlatformValid.postValue(isPlatformValid)
        return isEmailValid && isPlatformValid
    }

    fun dismissResetPasswordDialog() {
        _dismissResetPasswordDialogEvent.postValue(Event(Unit))
    }

    fun resetPassword() {
        // On failure the posted flags drive the field errors, and nothing is sent.
        if (!verify()) return
        // _isLoading is created with false, so it always holds a value here.
        if (isLoading.value!!) return
        _isLoading.postValue(true)

        // verify() has just checked that both values are non-empty.
        changePlatform(platform.value!!) {
            resetPassword(email.value!!)
        }
    }

    /**
     * This sets the flag back to valid without checking the text, so the error display stays
     * cleared until the next verify().
     */
    fun resetValidationCheckForEmail() {
        _isEmailValid.postValue(true)
    }

    fun resetValidationCheckForPlatform() {
        _isPlatformValid.postValue(true)
    }

    fun setPlatform(newPlatform: String?) {
        platform.postValue(newPlatform)
    }

    /**
     * All three values are posted, so email and platform are not yet readable in this same call.
     */
    fun showResetPasswordDialog(newEmail: String?, newPlatform: String?) {
        _showResetPasswordDialogEvent.postValue(Event(Unit))
        email.postValue(newEmail)
        platform.postValue(newPlatform)
    }
}

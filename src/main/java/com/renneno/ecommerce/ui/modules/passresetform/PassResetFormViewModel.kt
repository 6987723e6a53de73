/*
 * Drives a password-reset form: it holds the email, password and repeat-password inputs as
 * LiveData, checks them on submit, and on success asks the account repository to reset the
 * password using the token from the navigation arguments. Each field's error LiveData is cleared
 * by a mediator source whenever that field's input changes. Four LiveData mapped from the password
 * follow its rules as it is typed. After a successful reset it logs in with the new credentials,
 * stores the typed email when one was required, logs out while keeping the cart, and emits
 * PasswordChanged; failures are passed to showMessage.
 */
package com.renneno.ecommerce.ui.modules.passresetform

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.AppInfo
import app.core.EventLiveData
import core.matchesPattern
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.passreset.PassResetFormArgs as PassResetFormFragmentArgs
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences as PreferencesRepository

@HiltViewModel
class PassResetFormViewModel @Inject constructor(
    val appInfo: AppInfo,
    val accountRepository: AccountRepository,
    val preferencesRepository: PreferencesRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Navigation arguments read from the saved state; only their token is used, as the token of
     * the reset call.
     */
    val formArgs = PassResetFormFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Holds a string resource id to show for the field, or null when the field has no error.
     */
    val emailError = MediatorLiveData<Int?>()
    val passwordError = MediatorLiveData<Int?>()
    val repeatPasswordError = MediatorLiveData<Int?>()
    val loading = MutableLiveData<Boolean>()

    /**
     * True when no non-empty email is saved under saved_pass_reset_email, so the user must type
     * one; otherwise the saved email is used for the reset, login and resend calls. It is read
     * once, at construction.
     */
    val emailRequired = MutableLiveData(
        preferencesRepository.preferences.getString("saved_pass_reset_email", null)
            .isNullOrEmpty()
    )
    val passwordVisible = MutableLiveData(false)

    val event = EventLiveData<PassResetFormEvent>()

    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val repeatPassword = MutableLiveData("")

    /**
     * Each rule is recomputed when the password changes; submit compares each with == false, so a
     * rule whose value is still null counts as passed.
     */
    val passwordLengthValid = password.map(::checkPasswordLength)
    val passwordUpperCaseValid = password.map(::checkPasswordUpperCase)
    val passwordDigitValid = password.map(::checkPasswordDigits)
    val passwordSpecialCharValid = password.map(::checkPasswordSpecialChars)

    init {
        // clear the shown error when the input changes
        emailError.addSource(email) { emailError.value = null }
        passwordError.addSource(password) { passwordError.value = null }
        repeatPasswordError.addSource(repeatPassword) { repeatPasswordError.value = null }
    }

    /**
     * Checks the fields in a fixed order and calls resetPassword only when neither flag is set.
     * emailExists is set by any email or repeat-field error, and passwordIsEmpty by any password
     * error. A later check is skipped when an earlier one already marked its field.
     */
    fun submit() {

        var emailExists = false
        var passwordIsEmpty = false

        val emailMissingError = R.string.error_empty_field
        if (emailRequired.value == true && email.value.isNullOrBlank()) {
            emailError.value = emailMissingError
            emailExists = true
        }

        // The format check runs only when the email was not blank, so a blank email shows only the
        // empty-field message.
        if (emailRequired.value == true && email.value.let { it == null || !it.matchesPattern() } && !emailExists) {
            emailError.value = R.string.error_entered_wrong_email
            emailExists = true
        }

        // A blank repeat field sets the same flag as the email errors, which also skips the
        // mismatch check below.
        if (repeatPassword.value.isNullOrBlank()) {
            repeatPasswordError.value = emailMissingError
            emailExists = true
        }

        if (password.value.isNullOrBlank()) {
            passwordError.value = emailMissingError
            passwordIsEmpty = true
        }

        // The rule failures replace the message only for a non-blank password; for example, "abc"
        // fails the length rule and gets error_wrong_password, while "" keeps the empty-field
        // message.
        if ((passwordLengthValid.value == false || passwordUpperCaseValid.value == false
              || passwordDigitValid.value == false || passwordSpecialCharValid.value == false)
                          && !passwordIsEmpty
        ) {
            passwordError.value = R.string.error_wrong_password
            passwordIsEmpty = true
        }

        val wrongRepeatError = R.string.error_not_equals_fields
        // The mismatch is checked only when every earlier check passed, and it marks both password
        // fields with the same message.
        if (repeatPassword.value != password.value && !emailExists && !passwordIsEmpty) {
            repeatPasswordError.value = wrongRepeatError
            passwordError.value = wrongRepeatError
            emailExists = true
            passwordIsEmpty = true
        }

        if (!emailExists && !passwordIsEmpty) resetPassword()
    }

    /**
     * trySuspending wraps the awaited Rx call, so a failed reset comes back as a result whose
     * isSuccess is false rather than as a thrown exception. The !! operators rely on submit having
     * checked the fields.
     */
    private fun resetPassword() {
        launchInViewModelScope("reset_customer_password") {
            // reset password
            val resetPassResponse = trySuspending { accountRepository.resetPassword(
                email = if (emailRequired.value == true) email.value!! else preferencesRepository.preferences.getString("saved_pass_reset_email", "")!!,
                token = formArgs.token,
                newPassword = password.value!!,
            ).await() }

            // Login, saving the email, logout and the event run in a separate coroutine; if any of
            // these steps throws, the stack trace is printed, the exception's message is shown and
            // PasswordChanged is not emitted.
            if (resetPassResponse.isSuccess) viewModelScope.launch {
                try {
                    // login user
                    accountRepository.login(
                        email = if (emailRequired.value == true) email.value!! else preferencesRepository
                            .preferences.getString("saved_pass_reset_email", "")!!,
                        password = password.value!!,
                    ).await()

                    // save logged user's mail
                    if (emailRequired.value == true) {
                        // The email is saved only after the login succeeded, so a later form
                        // starts with emailRequired false and reuses it.
                        preferencesRepository.preferences.edit().apply {
                            putString("saved_pass_reset_email", email.value)
                        }.apply()
                    }

                    // logout user
                    accountRepository.logout(clearCart = false)

                    // emit password changed event
                    event.setEvent(PassResetFormEvent.PasswordChanged)

                }  catch (e: Exception) {
                    e.printStackTrace()
                    showMessage(e.message.toString())
                }

            } else {
                // emit error from password change
                showMessage(resetPassResponse.exceptionOrNull()?.message.toString())
            }
        }
    }

    // the fields' changes (declared nowhere in the first commit; the form's R8 input handler sets the same values)
    fun onEmailChange(value: String) { email.value = value }
    fun onPasswordChange(value: String) { password.value = value }
    fun onRepeatPasswordChange(value: String) { repeatPassword.value = value }

    /** Sends the reset e-mail again (declared nowhere in the first commit): to the typed e-mail, or the saved one. */
    fun resendResetLink() = launchInViewModelScope("resend_reset_link") {
        // Picks the email the same way as the reset call; the awaited result is discarded.
        accountRepository.service.requestPasswordReset(mapOf("email" to (if (emailRequired.value == true) email.value!!
            else preferencesRepository.preferences.getString("saved_pass_reset_email", "")!!))).await()
    }

    // the password's rules, as the registration's (declared nowhere in the first commit)
    private fun checkPasswordLength(password: String) = password.length >= 8
    /**
     * Requires both an upper-case and a lower-case letter, so "abcdefg1" fails.
     */
    private fun checkPasswordUpperCase(password: String) = password.any(Char::isUpperCase) && password.any(Char::isLowerCase)
    private fun checkPasswordDigits(password: String) = password.any(Char::isDigit)
    /**
     * Passes when the password contains at least one of appInfo.specialCharacters; if that
     * collection is empty, every password fails.
     */
    private fun checkPasswordSpecialChars(password: String) = appInfo.specialCharacters.any { password.contains(it) }
}

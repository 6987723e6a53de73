/*
 * Validates the password change form and, if every check passes, sends the change through the
 * account repository. The layout sets the three password fields, and four rule flags are derived
 * from newPassword. Errors go out as string resource ids on the three error fields. A request
 * toggles loading and ends in successEvent or processError.
 */
package com.renneno.ecommerce.ui.modules.passchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renneno.ecommerce.ui.base.BaseViewModel2
import core.AppInfo
import core.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import model.ChangePasswordResult
import pl.com.renneno.ecommerce.R
import repository.AccountRepository

class PassChangeViewModel(
    private val schedulers: SchedulerProvider,
    private val accountRepository: AccountRepository,
    private val appInfo: AppInfo
) : BaseViewModel2() {

    val loading = MutableLiveData<Boolean>()

    val currentPasswordError = MutableLiveData<Int>()
    val newPasswordError = MutableLiveData<Int>()
    val confirmPasswordError = MutableLiveData<Int>()

    var currentPassword = ""

    val newPassword = MutableLiveData("")

    var confirmPassword = ""

    val hasMinLength = newPassword.map { it.length >= 8 }
    /**
     * Ignoring digits, true when there is an uppercase letter and at least one other non-space
     * character; for example "A1" fails, while "Ab" and "A!" both pass.
     */
    val hasMixedCase = newPassword.map { !it.filterNot { c -> c.isDigit() }.filter { c -> c.isUpperCase() }.isBlank() && !it.filterNot { c -> c.isDigit() }.filterNot { c -> c.isUpperCase() }.isBlank() }
    val hasDigit = newPassword.map { !it.filterNot { c -> !c.isDigit() }.isBlank() }
    val hasSpecialChar = newPassword.map { pass -> appInfo.specialChars.any { pass.contains(it) } }

    fun saveNewPassword() {

        var emptyFields = false
        var wrongBehaviour = false

        if (currentPassword.isBlank()) {
            currentPasswordError.value = R.string.error_empty_field
            emptyFields = true
        }

        if (confirmPassword.isBlank()) {
            confirmPasswordError.value = R.string.error_empty_field
            emptyFields = true
        }

        if (newPassword.value.isNullOrBlank()) {
            newPasswordError.value = R.string.error_empty_field
            wrongBehaviour = true
        }

        // A null flag, such as one nothing observes, does not count as a failure; an empty-field
        // error already set on the new password is kept over this one.
        if (hasMinLength.value == false || hasMixedCase.value == false || hasDigit.value == false || hasSpecialChar.value == false) {
            if (!wrongBehaviour) {
                newPasswordError.value = R.string.error_wrong_password
                wrongBehaviour = true
            }
        }

        // A mismatch is reported only when no earlier check failed, and it marks both the confirm
        // and new password fields.
        if (confirmPassword != newPassword.value && emptyFields.not() && wrongBehaviour.not()) {
            confirmPasswordError.value = R.string.error_not_equals_fields
            newPasswordError.value = R.string.error_not_equals_fields
            emptyFields = true
            wrongBehaviour = true
        }

        if (emptyFields || wrongBehaviour) {
            return
        }

        // The non-null assertion holds because a blank value returned early; loading is set on
        // subscribe and cleared after completion or error, on the main thread.
        accountRepository.changePass(currentPassword, newPassword.value!!)
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribeBy(
                onError = ::processError,
                onComplete = {
                    successEvent.value = ChangePasswordResult(true)
                }
            )
            .addTo(compositeDisposable)
    }
}

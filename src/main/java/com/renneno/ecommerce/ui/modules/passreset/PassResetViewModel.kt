/*
 * Validates a typed e-mail and, if it passes, asks the account service to start a password reset.
 * The screen feeds text through onChangeEmail, then calls runResetPassword, which either posts one
 * error string id or subscribes to the request. The loading flag is true on subscribe and false
 * when the request ends. Success saves the e-mail and posts a navigation action, while failures go
 * to processError.
 */
package com.renneno.ecommerce.ui.modules.passreset

import common.EmailValidator
import app.core.RxSchedulers as SchedulerProvider
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.BaseRxViewModel as BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import rxutils.SchedulerHelper
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.data.repositories.AccountRepository
import app.cart5.AppPreferences as PreferencesRepository

class PassResetViewModel(
    private val accountRepository: AccountRepository,
    private val preferencesRepository: PreferencesRepository,
    private val schedulers: SchedulerProvider
) : BaseViewModel() {

    override val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<Int>()

    val email = MutableLiveData<String>()

    /** The e-mail as the screen and the fragment read it. */
    val result: MutableLiveData<String> = email

    fun onChangeEmail(value: String) {
        email.value = value
    }

    fun runResetPassword() {
        // isError lets the format check run only after a non-blank value, so a blank entry like "
        // " shows error_empty_field and never error_entered_wrong_email.
        var isError = false
        if (email.value.isNullOrBlank()) {
            errorMessage.value = R.string.error_empty_field
            isError = true
        }
        if (!EmailValidator.isValid(email.value) && !isError) {
            errorMessage.value = R.string.error_entered_wrong_email
            isError = true
        }
        if (isError) return

        // This is reached only with a non-blank e-mail that EmailValidator accepted, sent as a
        // one-entry map under the key "email".
        val request = accountRepository.service.requestPasswordReset(
            mapOf(
                "email" to email.value!!
            )
        )
        disposables.add(
            request
                .subscribeOn(SchedulerHelper.ioScheduler(schedulers, request))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribeBy(this::processError) {
                    // Remember the email for the reset form opened later
                    preferencesRepository.preferences.edit {
                        // The e-mail is written under saved_pass_reset_email before
                        // navigation.value is set.
                        putString("saved_pass_reset_email", email.value!!)
                    }
                    navigation.value =
                        ActionPassResetFragmentToConfirmPassResetDialog(email.value!!, true)
                }
        )
    }
}

/*
 * Checks the entered email and then asks AccountRepository to delete the account. The request runs
 * on the io scheduler and its results arrive on the main thread. The loading flag stays true from
 * subscription until the request ends. On success the session is logged out and loadingState is
 * set to LoadingState(false, false). The error "wrong_email" becomes a string resource, and other
 * errors go to the base handler. Subscriptions are added to the inherited disposables.
 */
package com.renneno.ecommerce.ui.modules.deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.BaseViewModel2
import core.EmailValidator
import core.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import pl.com.renneno.ecommerce.R
import repository.AccountRepository
import session.SessionManager
import state.LoadingState

class DeleteAccountViewModel(
    val schedulers: SchedulerProvider,
    val accountRepository: AccountRepository,
    val loadingTracker: SessionManager
) : BaseViewModel2() {

    override fun processError(error: Throwable) {
        // The message is trimmed, so " wrong_email " still matches. A null message goes to the
        // base handler.
        when (error.message?.trim()) {
            "wrong_email" -> {
                errorMessage.value = R.string.error_wrong_email
            }
            else -> {
                super.processError(error)
            }
        }
    }

    /**
     * Set here only for the "wrong_email" error.
     */
    val errorMessage = MutableLiveData<Int?>()

    val emailError = MutableLiveData<Int?>()

    private val mutableLoading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> = mutableLoading

    var email = ""

    fun deleteAccount() {
        var hasError = false

        if (email.isBlank()) {
            emailError.value = R.string.error_empty_field
            hasError = true
        }

        // Because of the !hasError check, a blank email reports only error_empty_field. Only a
        // non-blank value that EmailValidator rejects gets error_entered_wrong_email.
        if (!EmailValidator.isValid(email) && !hasError) {
            emailError.value = R.string.error_entered_wrong_email
            hasError = true
        }
        // Any validation error returns before the repository call, so no request is made and no
        // loading dialog appears.
        if (hasError) return

        accountRepository
            .deleteAccount(email)
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                mutableLoading.value = true
            }
            .doFinally {
                mutableLoading.value = false
            }
            .subscribeBy(
                onError = ::processError,
                onComplete = {
                    loadingTracker.logout()
                    loadingState.value = LoadingState(false, false)
                }
            )
            .addTo(disposables)
    }
}

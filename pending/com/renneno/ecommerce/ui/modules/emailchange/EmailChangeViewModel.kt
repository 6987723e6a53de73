/*
 * Checks the entered email and its confirmation, then asks the account repository to change the
 * email. Field errors are posted as string resource ids on emailError and confirmEmailError,
 * loading is true while the request runs and false once it ends, and success sets loadingState.
 * Callers set email and confirmEmail before calling saveNewEmail.
 */
package com.renneno.ecommerce.ui.modules.emailchange

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.ui.base.BaseViewModel
import common.SchedulerProvider
import common.isEmailValid
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import repository.AccountRepository
import state.LoadingState

@HiltViewModel
class EmailChangeViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val emailError = MutableLiveData<Int>()
    val confirmEmailError = MutableLiveData<Int>()

    var email = ""
    var confirmEmail = ""

    /**
     * A blank confirmEmail, or one that differs from email, is rejected.
     */
    fun saveNewEmail() {
        // Every check still runs after a failure, so both fields can show an error at once; for
        // example, a blank email with a non-blank confirmEmail sets the empty-field error on email
        // and the wrong-email error on confirmEmail.
        var stopProcessing = false

        if (email.isBlank()) {
            emailError.value = R.string.error_empty_field
            stopProcessing = true
        }
        // This check is skipped after the blank check fails, so the empty-field message is not
        // overwritten.
        if (!email.isEmailValid() && !stopProcessing) {
            emailError.value = R.string.error_entered_wrong_email
            stopProcessing = true
        }
        if (confirmEmail.isBlank()) {
            confirmEmailError.value = R.string.error_empty_field
            stopProcessing = true
        } else if (confirmEmail != email) {
            confirmEmailError.value = R.string.error_entered_wrong_email
            stopProcessing = true
        }
        if (stopProcessing) return

        // The value emitted by updateEmail is passed with email to changeEmail, and the
        // subscription is added to disposables.
        disposables.add(
            accountRepository.updateEmail()
                .flatMapCompletable { accountRepository.changeEmail(it, email) }
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribeBy(
                    onError = { e ->
                        if (e is ApiException && e.code == "graphql-already-exists") {
                            // An API error with code graphql-already-exists shows its own message,
                            // and every other error goes to handleError.
                            errorMessage.value = e.message
                        } else {
                            handleError(e)
                        }
                    },
                    onComplete = { loadingState.value = LoadingState(true, false) },
                ),
        )
    }
}

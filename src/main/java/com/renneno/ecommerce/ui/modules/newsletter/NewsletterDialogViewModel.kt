/*
 * Holds the sign-up form state and runs the subscription request. The email field starts from the
 * saved preference, and any edit clears the error message. validationResult is true only while the
 * email is non-blank and no request is running. registerToNewsletter validates the email, then
 * subscribes and updates marketing consent in that order. On success it marks the user subscribed,
 * sets skipped and saves the email, so trySkip no longer stores a skip date.
 */
package com.renneno.ecommerce.ui.modules.newsletter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.LocalDateTime
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences
import app.core.RxSchedulers
import core.matchesPattern

@HiltViewModel
class NewsletterDialogViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val schedulers: RxSchedulers,
    private val preferencesRepository: AppPreferences,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Set true after a successful sign-up, and while true trySkip writes nothing.
     */
    var skipped: Boolean = false

    private val _subscribed = MutableLiveData<Boolean>()
    val subscribed: LiveData<Boolean> = _subscribed

    // newsletter email form

    val errorMessage = MediatorLiveData<Int?>()

    /**
     * Pre-filled from the email saved after the last successful sign-up.
     */
    val email = MutableLiveData<String?>(preferencesRepository.getSavedNewsletterEmail())

    val isLoading = MutableLiveData<Boolean>()

    private val _validationResult = MediatorLiveData<Boolean>()
    val validationResult: LiveData<Boolean> = _validationResult

    init {
        // Both sources apply the same rule. For example, "a@b" with isLoading null gives true, and
        // the same email with isLoading true gives false.
        _validationResult.addSource(email) {
            _validationResult.value = !it.isNullOrBlank() && isLoading.value != true
        }
        _validationResult.addSource(isLoading) {
            _validationResult.value = !email.value.isNullOrBlank() && it != true
        }
        errorMessage.addSource(email) {
            errorMessage.value = null
        }
    }

    fun trySkip() {
        // A null subscribed, before any sign-up, counts as not subscribed.
        if (subscribed.value != true && !skipped) {
            preferencesRepository.newsletterSkipDate = LocalDateTime.now()
        }
    }

    fun registerToNewsletter() {
        var hasError = false
        if (email.value.isNullOrBlank()) {
            errorMessage.value = R.string.error_empty_field
            hasError = true
        }
        val value = email.value
        // The pattern check runs only if the blank check passed, so "   " shows just
        // error_empty_field and not the wrong-email message.
        if ((value == null || !value.matchesPattern()) && !hasError) {
            errorMessage.value = R.string.error_entered_wrong_email
            hasError = true
        }
        if (hasError) {
            return
        }
        // The consent update starts only after subscribeNewsletter completes. If either call
        // fails, handleError receives the error and nothing is marked or saved. doFinally resets
        // isLoading on success, error or disposal, so validationResult can turn true again.
        compositeDisposable.add(
            storeRepository
                .subscribeNewsletter(email.value!!)
                .andThen(storeRepository.updateCustomerMarketingConsent(email.value!!))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .subscribeBy(
                    onError = ::handleError,
                    onComplete = {
                        _subscribed.value = true
                        skipped = true
                        preferencesRepository.saveNewsletterEmail(email.value)
                    }
                )
        )
    }

}

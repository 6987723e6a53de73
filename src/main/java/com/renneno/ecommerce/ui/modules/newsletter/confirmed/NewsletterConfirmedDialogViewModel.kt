/*
 * Submits the id and code from the navigation arguments to the store repository in a coroutine
 * started at construction. On success, it logs an analytics event. It exposes loading and success
 * flags as LiveData for the dialog's binding.
 */
package com.renneno.ecommerce.ui.modules.newsletter.confirmed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import navargs.NewsletterConfirmedArgs
import app.cart5.AppPreferences

@HiltViewModel
class NewsletterConfirmedDialogViewModel @Inject constructor(
    preferencesRepository: AppPreferences,
    private val storeRepository: StoreRepository,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val args = NewsletterConfirmedArgs.fromSavedStateHandle(savedStateHandle)
    val isLoading = MutableLiveData<Boolean>()
    val isSuccess = MutableLiveData<Boolean>()

    init {
        launchInViewModelScope("send_confirm", allowInterrupt = true) {
            isLoading.value = true
            try {
                // The id is converted to Int before the call. Any exception from that conversion
                // or the call skips the analytics event and the success flag, and goes to the
                // catch below.
                storeRepository.submitDeliveryPoint(args.id.toInt(), args.code)
                analytics.logConfirmSubscribeNewsletter()
                isSuccess.value = true
            } catch (e: Exception) {
                // On failure, isSuccess is never set, so it stays null rather than becoming false.
                handleCoroutineException(e)
            } finally {
                // Runs on both success and failure, so the loading flag is always cleared.
                isLoading.value = false
            }
        }
    }
}

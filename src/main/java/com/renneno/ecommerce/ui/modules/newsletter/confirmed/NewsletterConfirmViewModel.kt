/*
 * Confirms a newsletter subscription once, when the view model is created, using the id and code
 * from the navigation arguments. Loading is true during the request. A failure goes to
 * handleError, and a success logs an analytics event and sets confirmed to true.
 */
package com.renneno.ecommerce.ui.modules.newsletter.confirmed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics as AnalyticsProvider
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import navigation.ConfirmationArgs
import com.renneno.ecommerce.data.repositories.StoreRepository

@HiltViewModel
class NewsletterConfirmViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val analyticsProvider: AnalyticsProvider,
    savedStateHandle: SavedStateHandle,
) : BaseRxViewModel() {

    override val loading = MutableLiveData<Boolean>()
    val confirmed = MutableLiveData<Boolean>()

    val args = ConfirmationArgs.fromSavedStateHandle(savedStateHandle)

    init {
        launch("send_confirm", true) {
            loading.setValue(true)
            // toInt runs inside runCatching, so a non-numeric id becomes a failure for
            // handleError, like any error from the awaited repository call.
            val result = runCatching { storeRepository.confirmSubscription(args.id.toInt(), args.code).await() }
            result.onFailure { handleError(it) }
            val isSuccess = result.isSuccess

            if (isSuccess) {
                analyticsProvider.logConfirmSubscribeNewsletter()
                confirmed.setValue(true)
            }
            // This line is reached on both success and failure. confirmed is never set to false.
            loading.setValue(false)
        }
    }

    /** Back on the screen: it closes. */
    fun onClose() = navigateBack()
}

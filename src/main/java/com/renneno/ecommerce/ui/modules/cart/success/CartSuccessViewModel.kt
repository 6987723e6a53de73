/*
 * Builds the success screen's state once, from navigation arguments and the stored auth token, and
 * starts a background load of the current feedback form. The state flow is read-only and nothing
 * here re-emits it, so guest status and delay details stay fixed for this ViewModel's life.
 */
package com.renneno.ecommerce.ui.modules.cart.success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cart.success.CartSuccessFragmentArgs
import app.cart.success.CartSuccessUiState
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.cart5.AppPreferences as PreferencesRepository

@HiltViewModel
class CartSuccessViewModel @Inject constructor(
    private val feedbackFormRepository: FeedbackFormRepository,
    analytics: Analytics,
    preferencesRepository: PreferencesRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args = CartSuccessFragmentArgs.fromSavedStateHandle(savedStateHandle)
    var feedbackForm: FeedbackForm? = null

    /**
     * isDelay compares with true, so a missing deliveryDelay counts as no delay instead of
     * failing.
     */
    val uiState = MutableStateFlow(
        CartSuccessUiState(
            delayDescription = args.paymentRequest.deliveryDelay?.description,
            isGuest = preferencesRepository.getAuthToken().isBlank(),
            isDelay = args.paymentRequest.deliveryDelay?.isDelay == true,
        ),
    ).asStateFlow()

    val events = MutableLiveData<Any?>()

    /**
     * Runs after the property initializers above, so args is already parsed, and the analytics
     * call happens once per ViewModel rather than per recomposition.
     */
    init {
        analytics.logSuccessPage(args.paymentRequest.orderId)
        preloadDorneVo()
    }

    /**
     * feedbackForm stays null until getCurrentFeedbackForm returns, so any reader must handle
     * null.
     */
    private fun preloadDorneVo() {
        launchInViewModelScope("preload_nps_survey") {
            feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
        }
    }
}

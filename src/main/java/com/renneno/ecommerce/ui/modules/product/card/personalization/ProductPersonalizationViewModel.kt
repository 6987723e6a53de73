package com.renneno.ecommerce.ui.modules.product.card.personalization

import app.cart5.AppPreferences
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import personalization.PersonalizationSubmitEvent

/** The personalization form's state: the two inputs, their error flags, submit enabled, the days it takes. */
data class ProductPersonalizationUiState(
    val isLoading: Boolean = false,
    val inputNumber: String = "",
    val inputText: String = "",
    val inputNumberErrMsg: Boolean = false,
    val inputTextErrMsg: Boolean = false,
    val nextButtonEnabled: Boolean = false,
    val deadline: Int = 0,
)

/** The app runs on Android (the submit event's isAndroid). */
val AppPreferences.cachedIsAndroid: Boolean get() = true

/** The product personalization dialog's view model (written from its callers): the store config's patterns and days. */
class ProductPersonalizationViewModel(
    val storeRepository: StoreRepository,
    val preferencesRepository: AppPreferences,
) : BaseViewModel() {
    val state = MutableStateFlow(ProductPersonalizationUiState())
    var validationNumberRegex: Regex? = null
    var validationTextRegex: Regex? = null
    val submitChannel = Channel<PersonalizationSubmitEvent>(Channel.BUFFERED)
    val submitFlow = submitChannel.receiveAsFlow()

    init {
        retry()
    }

    override fun retry() {
        launchInViewModelScope("load_personalization", false) { loadData() }
    }
}

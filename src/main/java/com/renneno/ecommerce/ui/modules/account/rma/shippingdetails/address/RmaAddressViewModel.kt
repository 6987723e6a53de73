package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.RegionsResponse
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.isCyrillicWord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.com.renneno.ecommerce.R
import state.RmaAddressState

/**
 * The other version's return address form's view model (declared nowhere; written from its blocks' calls, with only
 * the members they use): the form's state, the return's address (argument `cartAddress`), the country's regions by
 * code and a count of running loads.
 */
class RmaAddressViewModel(
    savedStateHandle: SavedStateHandle,
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    val cartAddress: CartAddress = requireNotNull(savedStateHandle.get<CartAddress>("cartAddress"))

    @Suppress("PropertyName")
    val _state = MutableStateFlow(RmaAddressState())
    val uiState: StateFlow<RmaAddressState> = _state

    var regions: Map<String, RegionsResponse.Item> = emptyMap()

    val loadingCounter = LoadingCounter()

    fun onError(error: Throwable) = handleError(error)

    /**
     * A field's error after the alphabet check: in Ukraine a non-blank value that is no Cyrillic word gets the
     * Ukrainian-letters error; otherwise that error is cleared and any other one kept.
     */
    fun sanitizeField(isUkrainianCountry: Boolean, value: String, currentError: Int?): Int? = when {
        isUkrainianCountry && value.isNotBlank() && !value.isCyrillicWord() -> R.string.error_only_ukrainian_characters_allowed
        currentError == R.string.error_only_ukrainian_characters_allowed -> null
        else -> currentError
    }

    /** How many of the form's loads run. */
    class LoadingCounter {
        val count = MutableLiveData(0)

        fun increase() {
            count.value = (count.value ?: 0) + 1
        }

        fun decrease() {
            count.value = (count.value ?: 0) - 1
        }
    }
}

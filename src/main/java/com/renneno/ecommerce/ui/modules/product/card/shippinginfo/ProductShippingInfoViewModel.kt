/*
 * Holds the shipping-info screen's UI state as a StateFlow. On construction it reads the
 * navigation arguments from the saved state, seeds a default state, marks it as loading and starts
 * a load through the base view model's launcher with a LoadShippingInfo task that is given this
 * view model. The mutable state and the repositories are internal, so code in the same module can
 * reach them, while observers get only the read-only stateHolder.
 */
package com.renneno.ecommerce.ui.modules.product.card.shippinginfo

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences as PreferencesRepository
import app.base2.ProductShippingInfoArgs
import app.base2.ProductShippingInfoUiState

class ProductShippingInfoViewModel(
    savedStateHandle: SavedStateHandle,
    internal val preferencesRepository: PreferencesRepository,
    internal val storeRepository: StoreRepository,
) : BaseViewModel() {

    internal val navArgs = ProductShippingInfoArgs.fromSavedStateHandle(savedStateHandle)

    internal val state = MutableStateFlow(ProductShippingInfoUiState(false, "", "", emptyList(), "", "", "", null, false, false))
    val stateHolder: StateFlow<ProductShippingInfoUiState> = state.asStateFlow()

    init {
        // Loading is set before the load starts, so the first value any observer reads already
        // shows loading.
        state.update { it.copy(isLoading = true) }
        loadData()
    }

    private fun loadData() {
        // The shipments and the store's config load from the API (LoadShippingInfo).
        launchInViewModelScope("loadData", true, LoadShippingInfo(this))
    }
}

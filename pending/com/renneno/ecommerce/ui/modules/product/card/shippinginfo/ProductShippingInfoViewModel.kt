package com.renneno.ecommerce.ui.modules.product.card.shippinginfo

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import preferences.PreferencesRepository
import app.base2.ProductShippingInfoArgs
import app.base2.ProductShippingInfoUiState

class ProductShippingInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val preferencesRepository: PreferencesRepository,
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    private val navArgs = ProductShippingInfoArgs.fromSavedStateHandle(savedStateHandle)

    private val state = MutableStateFlow(ProductShippingInfoUiState())
    val stateHolder: StateFlow<ProductShippingInfoUiState> = state.asStateFlow()

    init {
        // Loading is set before the first state is read, so a collector never sees an idle state
        // without data while the config is still pending.
        state.update { it.copy(isLoading = true) }
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            // Takes only the current site config; later config changes are not pushed into this
            // state.
            val siteConfig = preferencesRepository.siteConfigFlow.first()
            val shippingInfoLink = siteConfig.shippingPriceLink
            // The day count is stored as text, so a count of 14 becomes "14" for display.
            val returnDays = siteConfig.returnDaysCount.toString()
            val returnLink = siteConfig.returnInfoLink

            // All fields are written in one update, so loading clears in the same state that
            // carries the data.
            state.update {
                it.copy(
                    isLoading = false,
                    shippingTime = navArgs.deliveryTime,
                    shippingTimeToStore = navArgs.storeDeliveryTime,
                    shippingPrices = siteConfig.shippingPrices.sorted(),
                    shippingPriceLink = shippingInfoLink,
                    returnInfoLink = returnLink,
                    returnDays = returnDays,
                    shippingPriceText = siteConfig.shippingPriceText,
                    isPolishMask = siteConfig.isPolishMask,
                    isMultiCountryShipping = siteConfig.isMultiCountryShipping
                )
            }
        }
    }
}

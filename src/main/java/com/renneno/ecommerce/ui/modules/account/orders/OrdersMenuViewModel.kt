/*
 * Holds the orders menu state and loads a signed-in user's wardrobe on creation. The initial state
 * comes from the stored auth token and the region config. init then starts one background load
 * that fills wardrobeProducts and passes both state flows to loadWardrobeProducts.
 */
package com.renneno.ecommerce.ui.modules.account.orders

import app.core.RegionConfig
import com.renneno.ecommerce.domain.product.GetProductPricesUseCase
import com.renneno.ecommerce.data.api.models.WardrobeItem
import app.orders.OrdersMenuUiState
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences

class OrdersMenuViewModel(
    preferencesRepository: AppPreferences,
    configManager: RegionConfig,
    val accountRepository: AccountRepository,
    val cartRepository: CartRepository,
    val getProductPricesUseCase: GetProductPricesUseCase
) : BaseViewModel() {
    /**
     * A blank auth token marks a guest, and for a guest no load runs, so wardrobeProducts stays
     * null.
     */
    private val _uiState: MutableStateFlow<OrdersMenuUiState> = MutableStateFlow(
        OrdersMenuUiState(
            wardrobeProducts = null,
            isLoading = false,
            isGuest = preferencesRepository.getAuthToken()
                .isBlank(),
            isFstoreAllowed = configManager.isFStoreAllowed()
        )
    )
    val uiState = _uiState.asStateFlow()
    /**
     * Gives code in the same module the mutable flow, while uiState stays read-only for the
     * screen.
     */
    internal val state get() = _uiState
    /**
     * Raw wardrobe items from the last load, kept beside their mapped UI models.
     */
    var products: List<WardrobeItem>? = null
    init {
        if (!_uiState.value.isGuest) {
            _uiState.update { it.copy(isLoading = true) }
            launchInViewModelScope("load_wardrobe_products", true) {
                val wardrobeResult = accountRepository.getWardrobe()
                val wardrobeProducts = wardrobeResult.getOrNull()!!
                products = wardrobeProducts
                _uiState.update { it.copy(wardrobeProducts = products?.map { it.toWardrobeProduct() }) }
                loadWardrobeProducts(accountRepository,
                    getProductPricesUseCase, uiState, _uiState)
            }
        }
    }
}

/*
 * Keeps the state of a wardrobe screen. Construction and each refresh fetch the account's wardrobe
 * items, store them as a raw list and publish them as cards through a read-only state flow. Both
 * are set in the same launched block, so items and state come from the same completed load.
 */
package com.renneno.ecommerce.ui.modules.account.wardrobe

import app.compose.wardrobe.WardrobeUiState
import com.renneno.ecommerce.domain.product.GetProductPricesUseCase
import com.renneno.ecommerce.data.api.models.WardrobeItem
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WardrobeViewModel(
    private val accountRepository: AccountRepository,
    val cartRepository: CartRepository,
    private val getProductPricesUseCase: GetProductPricesUseCase,
) : BaseViewModel() {

    /**
     * Uninitialized until the first load finishes, and reading it earlier throws
     * UninitializedPropertyAccessException, so outside code should use items.
     */
    lateinit var wardrobeProducts: ArrayList<WardrobeItem>

    /** The lines loaded last, or null before the first load (the event handler's lookups). */
    val items get() = if (::wardrobeProducts.isInitialized) wardrobeProducts else null

    private val mutableState = MutableStateFlow(
        WardrobeUiState(
            products = emptyList(),
            isLoading = false,
        ),
    )

    val state: StateFlow<WardrobeUiState> = mutableState.asStateFlow()

    /**
     * Starts a fetch as soon as the view model is created, so the first screen state needs no call
     * from the UI.
     */
    init {
        loadData()
    }

    fun refresh() {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("load_wardrobe_products", true) {
            // The list is copied into a new ArrayList, so later changes to it stay separate from
            // the list the repository returned.
            wardrobeProducts = ArrayList(accountRepository.getWardrobeProducts())
            // Each item becomes a card priced through the use case; only products is replaced, and
            // isLoading keeps its value.
            mutableState.update { it.copy(products = wardrobeProducts.map { item -> item.toWardrobeCard(getProductPricesUseCase) }) }
        }
    }
}

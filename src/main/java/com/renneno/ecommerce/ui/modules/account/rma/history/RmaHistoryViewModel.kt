/*
 * Keeps the return-history screen's state in one mutable flow and hands the UI a read-only view of
 * it. It also offers a paged feed of recommended products. Construction marks the screen as
 * loading and starts the first load in a view-model coroutine tagged "load_rmas". After that, the
 * fragment changes the state through setState, and navigation goes out as commands posted through
 * the base class.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.coroutines2.ProductViewModel
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.domain.cart.AddSelectedProductVariantToCartUseCase
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase
import app.core.RegionConfig as ConfigManager
import app.core.RxSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.ui.compose2.RmaHistoryFragmentArgs
import app.ui.compose2.RmaHistoryUiState
import app.cart5.WishListStore as WishListRepository

class RmaHistoryViewModel(
    val rmaRepository: RmaRepository,
    val configManager: ConfigManager,
    val addSelectedProductVariantToCartUseCase: AddSelectedProductVariantToCartUseCase,
    getYouMayAlsoLikeProductsUseCase: GetYouMayAlsoLikeProductsUseCase,
    productRepository: ProductRepository,
    wishListRepository: WishListRepository,
    schedulers: RxSchedulers,
    savedStateHandle: SavedStateHandle
) : ProductViewModel(productRepository, wishListRepository, schedulers) {

    /**
     * Read once from the SavedStateHandle when the object is built, so it holds the arguments the
     * screen was opened with.
     */
    val screenArgs = RmaHistoryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Only this class writes to it, either through setState or through the load block; everything
     * else reads uiState.
     */
    val state = MutableStateFlow(RmaHistoryUiState())
    val uiState = state.asStateFlow()

    /**
     * cachedIn keeps the loaded pages for as long as viewModelScope lives, so a new collector,
     * such as after a configuration change, reuses them instead of paging again.
     */
    val recommendedProducts = getYouMayAlsoLikeProductsUseCase.getYouMayAlsoLikeFlow(
        trigger = emptyList()
    ).map { products -> products }.cachedIn(viewModelScope)

    init {
        // Set before the coroutine is launched, so the first state the UI collects already shows
        // the loader.
        state.update { it.copy(isLoading = true) }
        launchInViewModelScope(tag = "load_rmas", allowInterrupt = true) {
            // Online and in-store returns load through the repository's two calls (RmaHistoryLoadDataBlock), which
            // also clears the loading flag and hands errors on.
            RmaHistoryLoadDataBlock(this)()
        }
    }

    /** Replaces the screen's state with [reduce] applied to it (the fragment's chosen variant). */
    fun setState(reduce: RmaHistoryUiState.() -> RmaHistoryUiState) = state.update(reduce)

    /**
     * Hands the direction to the base class's command channel and does not navigate here directly.
     */
    fun navigate(direction: NavDirections) = postCommand(direction)
}

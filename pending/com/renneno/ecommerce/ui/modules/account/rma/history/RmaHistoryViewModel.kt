package com.renneno.ecommerce.ui.modules.account.rma.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.coroutines2.ProductViewModel
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.domain.cart.AddSelectedProductVariantToCartUseCase
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase
import core.ConfigManager
import app.core.RxSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.ui.compose2.RmaHistoryFragmentArgs
import app.ui.compose2.RmaHistoryUiState
import wishlist.WishListRepository

/**
 * Loads the signed-in account's RMA list once, when the view model is created, and keeps online
 * and in-store RMAs as separate lists.
 */
class RmaHistoryViewModel(
    private val rmaRepository: RmaRepository,
    private val configManager: ConfigManager,
    private val addSelectedProductVariantToCartUseCase: AddSelectedProductVariantToCartUseCase,
    getYouMayAlsoLikeProductsUseCase: GetYouMayAlsoLikeProductsUseCase,
    productRepository: ProductRepository,
    wishListRepository: WishListRepository,
    schedulers: RxSchedulers,
    savedStateHandle: SavedStateHandle
) : ProductViewModel(productRepository, wishListRepository, schedulers) {

    val screenArgs = RmaHistoryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val state = MutableStateFlow(RmaHistoryUiState())
    val uiState = state.asStateFlow()

    /**
     * The trigger is an empty list, so recommendations do not depend on any RMA. cachedIn keeps
     * the paged data across recompositions until the view model is cleared.
     */
    val recommendedProducts = getYouMayAlsoLikeProductsUseCase.getYouMayAlsoLikeFlow(
        trigger = emptyList()
    ).map { products -> products }.cachedIn(viewModelScope)

    init {
        // The flag is set before the coroutine starts, so the first frame already shows loading
        // and not an empty list.
        state.update { it.copy(isLoading = true) }
        launchInViewModelScope(tag = "load_rmas", isLoadingAction = true) {
            try {
                val response =
                    rmaRepository.getRmaList(email = configManager.getAccount().value?.email)

                state.update {
                    it.copy(
                        onlineRmas = response.onlineRmas.toUi(),
                        inStoreRmas = response.inStoreRmas.toUi()
                    )
                }
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                // The flag is cleared in finally, so it ends on failure too. Errors go to
                // handleCoroutineException, and the lists keep their previous values.
                state.update { it.copy(isLoading = false) }
            }
        }
    }
}

package com.renneno.ecommerce.ui.modules.addedtocart

import androidx.lifecycle.SavedStateHandle
import app.coroutines2.ProductViewModel
import app.cart.AddedToCartDialogFragmentArgs
import app.cart.AddedToCartUiState
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.core.RxSchedulers
import app.cart5.WishListStore

class AddedToCartViewModel(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val analytics: Analytics,
    private val wishlistRepository: WishListStore,
    schedulers: RxSchedulers,
    savedStateHandle: SavedStateHandle,
) : ProductViewModel(productRepository, wishlistRepository, schedulers
) {

    private val args = AddedToCartDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The screen starts with the product from the navigation args, no loading, and an empty
     * carousel. It therefore renders at once with the 20dp spacer until upsell products arrive.
     */
    private val mutableState = MutableStateFlow(AddedToCartUiState(args.product, false, emptyList(), null))
    val state = mutableState.asStateFlow()

    init {
        launchInViewModelScope(
            debugLabel = "load_product_upsell",
            blockingLoader = false
        ) {
            // The upsell request runs once per ViewModel, in init, so rotation does not repeat it.
            val upSell = productRepository.getUpsellProducts(args.product)
            // copy replaces only the carousel and keeps the product and the other fields as they
            // are.
            mutableState.update { it.copy(carousel = upSell) }
        }
    }

}

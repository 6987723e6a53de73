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
import androidx.navigation.ActionOnlyNavDirections
import app.cart.ActionToDrasaRio
import app.navigation7.ActionGlobalToProductCard
import com.renneno.ecommerce.data.api.models.Product
import pl.com.renneno.ecommerce.R
import app.core.RxSchedulers
import app.cart5.WishListStore

class AddedToCartViewModel(
    val productRepository: ProductRepository,
    val cartRepository: CartRepository,
    val analytics: Analytics,
    private val wishlistRepository: WishListStore,
    schedulers: RxSchedulers,
    savedStateHandle: SavedStateHandle,
) : ProductViewModel(productRepository, wishlistRepository, schedulers
) {

    val args = AddedToCartDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The screen starts with the product from the navigation args, no loading, and an empty
     * carousel. It therefore renders at once with the 20dp spacer until upsell products arrive.
     */
    val mutableState = MutableStateFlow(AddedToCartUiState(args.product, false, emptyList(), null))
    val state = mutableState.asStateFlow()

    init {
        launchInViewModelScope(
            "load_product_upsell",
            false
        ) {
            // The upsell request runs once per ViewModel, in init, so rotation does not repeat it.
            // The upsell is the product's bundle or cross-sold frame, else its category (loadData).
            loadData()
        }
    }

    /** Whether the carousel's product is on the wishlist (the screen's heart). */
    fun isOnWishList(product: Product): Boolean = isWishlisted(product)

    /**
     * The screen's events: showing the cart goes on to the cart; the carousel's view and its product taps are logged,
     * a tap opens the product's card, a long press opens the size chooser whose answer this dialog adds to the cart.
     */
    fun onEvent(event: AddedToCartEvent) {
        when (event) {
            AddedToCartEvent.ShowCartClick -> {
                postCommand(ActionOnlyNavDirections(R.id.action_global_to_cart))
                analytics.logClickedShowBasket()
            }
            AddedToCartEvent.CarouselClick -> analytics.logProductRecommendationViewFromBundle(state.value.carouselAnalyticsMetadata)
            is AddedToCartEvent.CarouselItemClick -> event.product.id?.let { id ->
                analytics.logProductRecommendationFromBundle(event.product.cachedDetails)
                postCommand(ActionGlobalToProductCard(null, id, null))
            }
            is AddedToCartEvent.CarouselItemLongClick -> postCommand(ActionToDrasaRio(event.product))
            is AddedToCartEvent.CarouselBundleInfoClick -> Unit
        }
    }
}

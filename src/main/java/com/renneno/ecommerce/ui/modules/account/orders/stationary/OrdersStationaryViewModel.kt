package com.renneno.ecommerce.ui.modules.account.orders.stationary

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.cart5.WishListStore
import app.core.RxSchedulers
import app.coroutines2.ProductViewModel
import app.navigation7.ActionGlobalToProductCard
import app.navigation7.ActionGlobalToReceiptStart
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.cart.AddSelectedProductVariantToCartUseCase
import order.navigation.ActionOrderListToDrasaRio
import order.navigation.ActionOrderListToOrderDetails
import pl.com.renneno.ecommerce.R

/**
 * The purchases in a store (another version's screen, written from its fragment's calls): the orders of the customer's
 * loyalty card (its active one, else its first; none without a card) and the shop's bestsellers under them.
 */
class OrdersStationaryViewModel(
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val productRepository: ProductRepository,
    private val addSelectedProductVariantToCartUseCase: AddSelectedProductVariantToCartUseCase,
    wishListStore: WishListStore,
    schedulers: RxSchedulers,
) : ProductViewModel(productRepository, wishListStore, schedulers) {

    val items = MutableLiveData<List<Order>>()
    val bestsellers = MutableLiveData<List<Product>>()

    init {
        launchInViewModelScope("loadStationaryOrders") {
            val cards = loyaltyCardRepository.getLoyaltyCards()
            val card = (cards.find { it.internalStatus == LoyaltyCardInternalStatus.ACTIVE } ?: cards.firstOrNull())?.cardCode
            items.value = card?.let { loyaltyCardRepository.getOrders(it, 1, 20) }.orEmpty()
            bestsellers.value = productRepository.getBestsellers(null, 1).items
        }
    }

    /** The graph's global action with the given arguments (the screen is no destination of the graph). */
    private fun to(action: Int, args: Bundle) = object : NavDirections {
        override val actionId = action
        override val arguments = args
    }

    /** The order list's own action: it leads to the details only where the order list is shown. */
    fun navigateToOrderDetails(order: Order) = postCommand(ActionOrderListToOrderDetails(orderId = order.incrementId.orEmpty(), isOfflineOrder = true))

    fun navigateToProduct(product: Product) = postCommand(ActionGlobalToProductCard(product.sku, product.id ?: 0, null))

    fun openBestsellerCategory() = postCommand(to(R.id.action_to_product_category, bundleOf("queryLink" to "bestseller=true")))

    /** The size chooser, whose chosen variant comes back to [productVariantClicked]. */
    fun onAddProductToCart(product: Product) =
        postCommand(to(R.id.action_to_product_size_chooser, ActionOrderListToDrasaRio(product).arguments))

    fun productVariantClicked(product: Product?, variant: ProductVariant?, requestCode: Int) {
        if (product == null || variant == null) return
        launchInViewModelScope("addToCart") {
            postCommand(addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(product, variant, AnalyticsScreenName.ORDERS, null))
        }
    }

    fun toggleProductToWishList(product: Product) = toggleWishlist(product) { bestsellers.value = bestsellers.value }

    fun isOnWishList(product: Product): Boolean = isWishlisted(product)

    fun navigateToReceiptStart() = postCommand(ActionGlobalToReceiptStart())
}

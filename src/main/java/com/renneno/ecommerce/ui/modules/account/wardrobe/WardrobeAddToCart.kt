package com.renneno.ecommerce.ui.modules.account.wardrobe

import app.compose.wardrobe.WardrobeProductUiModel
import app.navigation7.ActionToAddedToCart
import app.util.PriceBindingAdapters
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.WardrobeItem
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.product.GetProductPricesUseCase
import com.renneno.ecommerce.ui.modules.account.orders.getWardrobe
import com.renneno.ecommerce.ui.modules.account.orders.toWardrobeProduct
import kotlinx.coroutines.rx3.await

/** The lines of the customer's orders (the wardrobe, GET /customers/me/orders/V3); a failed load is thrown. */
suspend fun AccountRepository.getWardrobeProducts(): List<WardrobeItem> = getWardrobe().getOrThrow()

/** A wardrobe line as a card, with its product's price. */
fun WardrobeItem.toWardrobeCard(getProductPricesUseCase: GetProductPricesUseCase): WardrobeProductUiModel =
    toWardrobeProduct().copy(price = product?.let { PriceBindingAdapters.priceText(getProductPricesUseCase.getPrices(it), it.isPromoAllowed) })

/** Adds the ordered variant to the cart again (the stand-in refuses one out of stock), then opens the added-to-cart dialog. */
fun WardrobeViewModel.addProductToCard(item: WardrobeItem) {
    val parentSku = item.parentSku ?: return
    val sku = item.sku ?: return
    val product = item.product ?: return
    launchInViewModelScope("product_add_to_cart", false) {
        try {
            cartRepository.addToCart(parentSku, sku, null, null, AnalyticsScreenName.ORDERS).await()
            postCommand(ActionToAddedToCart(product, true))
        } catch (e: Exception) {
            handleCoroutineException(e)
        }
    }
}

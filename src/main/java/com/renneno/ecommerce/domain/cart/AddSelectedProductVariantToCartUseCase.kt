package com.renneno.ecommerce.domain.cart

import androidx.navigation.NavDirections
import app.navigation7.ActionToAddedToCart
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.CartRepository
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.CoroutineScope
import com.renneno.ecommerce.data.api.models.CartProductOption

/**
 * Adds a product variant chosen in the size chooser to the cart (declared nowhere in the first commit; written from
 * its callers: the order list's size-chooser result, the returns history's, which waits in pending/).
 */
class AddSelectedProductVariantToCartUseCase(private val cartRepository: CartRepository) {

    /** Adds [selectedVariant] of [product] to the cart and gives the added-to-cart dialog's action. */
    suspend fun addSelectedProductVariantToCart(
        product: Product,
        selectedVariant: ProductVariant,
        screenName: AnalyticsScreenName,
        actionName: String?,
    ): NavDirections {
        cartRepository.addProduct(product, selectedVariant, null, screenName).await()
        return ActionToAddedToCart(product, true)
    }

    /** Adds the variant [variantSku] of [product] (a line of an order) to the cart again and gives the added-to-cart dialog's action. */
    suspend fun addProductVariantToCart(
        scope: CoroutineScope,
        product: Product,
        variantSku: String,
        options: List<CartProductOption>?,
    ): NavDirections {
        cartRepository.addToCart(product.sku, variantSku, options, product.frameType, AnalyticsScreenName.ORDER_DETAILS).await()
        return ActionToAddedToCart(product, true)
    }
}

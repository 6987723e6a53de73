/*
 * Adds a chosen product variant to the cart from the wishlist, removes the matching wishlist entry
 * when one is given, posts the returned navigation action and reloads the list.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.WishListItem
import androidx.navigation.NavDirections
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.flow.update

internal suspend fun WishlistViewModel.addProductToCart(
    product: Product,
    variant: ProductVariant,
    wishListItem: WishListItem?,
) {
    filterState.update {
        it.copy(
            isLoading = true
        )
    }
    try {
        val action = addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(
            product,
            variant,
            AnalyticsScreenName.WISHLIST,
            null
        )
        // Removal happens only after the cart add succeeds, so a failed add keeps the item on the
        // wishlist.
        wishListItem?.let { productRepository.removeFromWishList(it).await() }
        postCommand(action as NavDirections)
        loadData()
    } catch (ex: Exception) {
        // Only the failure path clears loading here; on success loadData clears it.
        handleCoroutineException(ex)
        filterState.update {
            it.copy(
                isLoading = false
            )
        }
    }
}

package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.ui.base.viewmodel.postCommand
import coroutines.awaitCallback
import kotlinx.coroutines.flow.update

/**
 * Adds the variant to the cart, then drops its wishlist entry if one was given. Loading stays on
 * after success because the reload clears it.
 */
private suspend fun WishlistViewModel.addProductToCart(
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
        val action = addSelectedProductVariantToCartUseCase(
            product,
            variant,
            AnalyticsScreenName.WISHLIST,
            null
        )
        // Removal runs only after the cart add succeeds, so a failed add keeps the item on the
        // wishlist.
        wishListItem?.let { productRepo.deleteFromWishList(it).awaitCallback() }
        postCommand(action)
        loadWishlist()
    } catch (ex: Exception) {
        handleCoroutineException(ex)
        // Only the failure path resets loading here.
        filterState.update {
            it.copy(
                isLoading = false
            )
        }
    }
}

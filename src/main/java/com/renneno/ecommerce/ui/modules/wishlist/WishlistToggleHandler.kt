/*
 * Sets the loading flag, asks the view model to toggle the product's wishlist status, and clears
 * the flag once the toggle calls back.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.data.api.models.Product
import kotlinx.coroutines.flow.update

internal class WishlistToggleHandler(private val viewModel: WishlistViewModel) :
    Function2<Product, () -> Unit, Unit> {
    override fun invoke(product: Product, onLoadFinished: () -> Unit) {
        viewModel.filterState.update {
            it.copy(isLoading = true)
        }
        // Loading is cleared before onLoadFinished runs, so the caller already sees the finished
        // state.
        viewModel.toggleWishlist(
            product = product,
            callback = {
                viewModel.filterState.update { state -> state.copy(isLoading = false) }
                onLoadFinished()
            }
        )
    }
}

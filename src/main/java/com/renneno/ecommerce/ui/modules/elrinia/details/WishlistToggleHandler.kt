/*
 * Delegates a wishlist toggle to the view model's use case, running it in viewModelScope with
 * handleCoroutineException and passing onLoggedIn through unchanged.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.Product

class WishlistToggleHandler(private val e: RennenoEventDetailsViewModel) :
    (Product?, () -> Unit) -> Unit {
    override fun invoke(product: Product?, onLoggedIn: () -> Unit) {
        e.toggleProductOnWisListUseCase(e.viewModelScope, e::handleCoroutineException, product, onLoggedIn)
    }
}

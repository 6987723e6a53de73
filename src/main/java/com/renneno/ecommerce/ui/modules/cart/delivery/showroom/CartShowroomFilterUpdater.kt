/*
 * Callback that replaces the view model's filteredShowrooms, the value behind showroomResult, with
 * each list it receives.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.showroom

import com.renneno.ecommerce.data.api.models.CartShowroom

internal class CartShowroomFilterUpdater(private val viewModel: CartShowroomViewModel) : (List<CartShowroom>) -> Unit {
    override fun invoke(newList: List<CartShowroom>) {
        viewModel.filteredShowrooms.value = newList
    }
}

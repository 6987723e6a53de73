package com.renneno.ecommerce.ui.modules.cart.overview.addresses

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.ShippingAddress

/** Reads the cart's current delivery address (the older addresses load's `cartHelper`; declared nowhere, written from its call). */
val CartOverviewAddressesViewModel.cartHelper get() = CartAddressHelper

/** The cart's current delivery address: its first shipping address. */
object CartAddressHelper {
    fun getCurrentAddress(cart: Cart): ShippingAddress? = cart.shippingAddresses.firstOrNull()
}

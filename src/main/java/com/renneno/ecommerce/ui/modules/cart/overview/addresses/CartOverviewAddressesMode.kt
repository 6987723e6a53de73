package com.renneno.ecommerce.ui.modules.cart.overview.addresses

/** Which of the cart's addresses the address list sets: the delivery address or the billing (invoice) one. */
enum class CartOverviewAddressesMode {
    DELIVERY,
    BILLING,
}

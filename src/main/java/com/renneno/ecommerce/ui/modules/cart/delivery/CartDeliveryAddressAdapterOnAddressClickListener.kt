/*
 * Callback taking a CartAddress whose invoke ignores its argument and does nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery

import com.renneno.ecommerce.data.api.models.CartAddress

object CartDeliveryAddressAdapterOnAddressClickListener : (CartAddress) -> Unit {
    override fun invoke(address: CartAddress) {
    }

}

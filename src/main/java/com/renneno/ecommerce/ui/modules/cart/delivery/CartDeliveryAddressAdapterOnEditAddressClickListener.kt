/*
 * Edit-address callback taking a CartAddress; its empty invoke makes calls have no effect.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery

import com.renneno.ecommerce.data.api.models.CartAddress

object CartDeliveryAddressAdapterOnEditAddressClickListener : (CartAddress) -> Unit {
    override fun invoke(address: CartAddress) {
    }

}

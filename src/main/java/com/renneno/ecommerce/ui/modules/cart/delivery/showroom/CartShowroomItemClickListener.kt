/*
 * Stateless click callback for a CartShowroom; invoke takes the store and does nothing with it.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.showroom

import com.renneno.ecommerce.data.api.models.CartShowroom

internal object CartShowroomItemClickListener : (CartShowroom) -> Unit {
    override fun invoke(showroom: CartShowroom) {
    }
}

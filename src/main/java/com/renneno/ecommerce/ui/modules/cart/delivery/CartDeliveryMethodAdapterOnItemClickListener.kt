/*
 * Callback receiving a ShippingMethod and a selected flag; invoke ignores both and does nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery

import com.renneno.ecommerce.data.api.models.ShippingMethod

object CartDeliveryMethodAdapterOnItemClickListener :
    (ShippingMethod, Boolean) -> Unit {
    override fun invoke(method: ShippingMethod, selected: Boolean) {
    }
}

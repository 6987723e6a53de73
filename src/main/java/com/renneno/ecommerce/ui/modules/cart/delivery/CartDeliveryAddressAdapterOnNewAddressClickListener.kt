/*
 * No-argument callback object whose invoke has an empty body and does nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery

object CartDeliveryAddressAdapterOnNewAddressClickListener : () -> Unit {
    override fun invoke() {
    }

}

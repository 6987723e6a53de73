/*
 * A do-nothing callback with no arguments and no effect.
 */
package com.renneno.ecommerce.ui.modules.cart.summary

object CartSummaryAdapterOnDeliveryAddressEditClickListener : Function0<Unit> {
    override fun invoke() {}
}

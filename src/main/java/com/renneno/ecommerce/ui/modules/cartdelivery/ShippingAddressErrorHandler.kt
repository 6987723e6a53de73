/*
 * Sends failures of the address update to processError.
 */
package com.renneno.ecommerce.ui.modules.cartdelivery

class ShippingAddressErrorHandler(private val model: CartDeliveryViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        model.processError(p1)
    }
}

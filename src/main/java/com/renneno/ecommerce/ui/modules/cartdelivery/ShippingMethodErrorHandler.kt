/*
 * Sends shipping method failures through processCartGenericError, which shows a 400 as a dialog.
 */
package com.renneno.ecommerce.ui.modules.cartdelivery

class ShippingMethodErrorHandler(private val model: CartDeliveryViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        model.processCartGenericError(p1)
    }
}

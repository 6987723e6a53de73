/*
 * An error callback for the point search stream that hands each failure to processError.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dhlpoint

internal class CartDhlPointViewModelInitializeSearchStream2(private val model: CartDhlPointViewModel) : Function1<Throwable, Unit> {

	override fun invoke(p0: Throwable) {
        model.processError(p0)
     }

}

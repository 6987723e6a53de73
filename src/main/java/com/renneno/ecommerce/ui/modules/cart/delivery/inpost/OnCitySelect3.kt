/*
 * Sends a failed city locker request to the view model's processError.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.inpost

class OnCitySelect3(val model: CartInpostViewModel) :
    Function1<Throwable, Unit> {
        override fun invoke(p0: Throwable) = model.processError(p0)
    }

/*
 * Publishes the cart returned by an address update as the model's cart.
 */
package com.renneno.ecommerce.ui.modules.cartdelivery

import com.renneno.ecommerce.data.api.models.Cart

class CartUpdateHandler(private val model: CartDeliveryViewModel) :
    Function1<Cart, Unit> {
    override fun invoke(p1: Cart) {
        model.cart.value = p1
    }
}

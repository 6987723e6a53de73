/*
 * Takes each observed cart as the selected cart, moves its delivery address to the front of the
 * address list, and stores the delivery time. On the first call only, it flags whether the cart
 * has no shipping method.
 */
package com.renneno.ecommerce.ui.modules.cartdelivery

import com.renneno.ecommerce.data.api.models.Cart
import app.ui5.toCartAddress

class CartObserverCartHandler(private val model: CartDeliveryViewModel) :
    Function1<Pair<Cart?, String?>, Unit> {
    override fun invoke(p1: Pair<Cart?, String?>) {
        p1.first?.let { cart ->
            model._selectedCart.value = cart

            // Does nothing until loadCartAndAddresses has filled addresses; a copy is edited and
            // then set back, so observers get a new list.
            model.addresses.value?.toMutableList()?.let { addressesList ->
                cart.shippingAddresses[0].toCartAddress()?.let { cartAddress ->
                    val address =
                        addressesList.singleOrNull { it == cartAddress }
                            ?: cartAddress

                    // Example: list [A, B, C] with the cart address B gives [B, A, C]; if the
                    // address is not in the list, remove does nothing and it is put first.
                    addressesList.remove(address)
                    if (addressesList.isEmpty()) {
                        addressesList.add(address)
                    } else {
                        addressesList.add(0, address)
                    }
                    model.addresses.value = addressesList
                }
            }
        }
        model._deliveryTime.value = p1.second
        if (!model.initialized) {
            model.initialized = true
            model._shippingMethodMissing.value = model.selectedShippingMethod.value?.code == null
        }
    }
}

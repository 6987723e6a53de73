/*
 * Handles a successful shipping method change: it publishes the returned cart, clears the missing
 * flag and decides whether the user must now pick a point. A pick-up method asks for its point
 * when none is saved in the model, or always when forceSelection is set. At most one of the flags
 * can be true, since each checks a different method code.
 */
package com.renneno.ecommerce.ui.modules.cartdelivery

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.ShippingMethod
import directions.InpostSelection
import directions.PacketerySelection
import directions.ServicePointSelection
import directions.ShowroomSelection

class ShippingMethodCartHandler(
    private val model: CartDeliveryViewModel,
    private val method: ShippingMethod,
    private val forceSelection: Boolean
) :
    Function1<Cart, Unit> {
    override fun invoke(cart: Cart) {
        model.cart.value = cart
        model._shippingMethodMissing.value = false

        // Example: "inpost" with a saved point and forceSelection false gives false, so the
        // navigation value is null and no selection opens.
        val mustSelectInpost = method.code == "inpost" &&
                (model.inpostPoint == null || forceSelection)
        val mustSelectStoreShowroom = method.code == "store_pickup" &&
                (model.storeShowroom == null || forceSelection)
        val mustSelectCafeShowroom = method.code == "cafestore" &&
                (model.cafeShowroom == null || forceSelection)
        val mustSelectDhlPoint = method.code == "dhl_service_points" &&
                (model.dhlPoint == null || forceSelection)
        val mustSelectPacketery = method.code == "packetery" &&
                (model.packeteryPoint == null || forceSelection)

        // Setting null for courier methods also replaces any pending navigation value.
        model.navigation.value = when {
            mustSelectInpost -> InpostSelection(summarizeLockers = false)
            mustSelectStoreShowroom || mustSelectCafeShowroom ->
                ShowroomSelection(summarize = false, isCafeShowroom = method.code == "cafestore")
            mustSelectDhlPoint ->
                ServicePointSelection(
                    selectServicePoint = false,
                    address = model.selectedCart.value!!.shippingAddresses[0]
                )
            mustSelectPacketery -> PacketerySelection(summarize = false)
            else -> null
        }
    }
}

package com.renneno.ecommerce.ui.modules.cartshowroom

import com.renneno.ecommerce.ui.base.NavigationEvent

class NavigateToCartDeliveryNavigation(private val model: CartShowroomViewModel) :
    () -> Unit {

    override fun invoke() {
        // Posts a navigation event with true; the observer of navigationEvent decides where it
        // goes.
        model.navigationEvent.value = NavigationEvent(true)
    }
}

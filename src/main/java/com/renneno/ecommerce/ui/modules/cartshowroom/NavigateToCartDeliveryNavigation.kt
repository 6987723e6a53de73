/*
 * Function object that, when invoked, sets the view model's navigationEvent value to
 * CartDeliveryDirection(true).
 */
package com.renneno.ecommerce.ui.modules.cartshowroom

import navigation.CartDeliveryDirection as NavigationEvent

class NavigateToCartDeliveryNavigation(private val model: CartShowroomViewModel) :
    () -> Unit {

    override fun invoke() {
        model.navigationEvent.value = NavigationEvent(true)
    }
}

package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import androidx.lifecycle.LifecycleOwner
import app.core.EventLiveData
import com.renneno.ecommerce.data.api.models.Cart

/** The cart changed by the coupons screen (written from its callers): each change is handed to the fragment once. */
class CartJobTracker {
    private val updates = EventLiveData<Cart>()

    fun updateCart(cart: Cart) = updates.postEvent(cart)

    fun observeEvent(owner: LifecycleOwner, block: (Cart) -> Unit) = updates.observe(owner) { it?.let(block) }
}

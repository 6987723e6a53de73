package com.renneno.ecommerce.ui.modules.cart.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.renneno.ecommerce.data.api.models.CartProduct

/*
 * What the other delivery screen's fragment calls on its view model (declared nowhere; written from its calls).
 */

/** The cart's items. */
val CartDeliveryViewModel.cartItems: LiveData<List<CartProduct>> get() = getCartLiveData().map { it.items }

/** A point chosen: the cart and addresses loaded again (the saved points are read once, as the view model is made). */
fun CartDeliveryViewModel.refreshDeliveryParams() = onInit()

/** An address added or changed: the cart and addresses loaded again. */
fun CartDeliveryViewModel.refreshAddresses() = onInit()

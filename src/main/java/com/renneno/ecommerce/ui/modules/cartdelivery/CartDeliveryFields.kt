package com.renneno.ecommerce.ui.modules.cartdelivery

import app.ui5.toCartAddress
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.data.api.models.ShippingMethod

/*
 * The older cart's fields that this screen reads (declared nowhere; written from its callers), over this version's
 * cart: its one delivery address and the method chosen there.
 */

val Cart.shippingAddress: CartAddress? get() = shippingAddresses.firstOrNull()?.toCartAddress()

val Cart.shippingMethod: ShippingMethod? get() = shippingAddresses.firstOrNull()?.selectedShippingMethod

val Cart.totalItemsQty: Int get() = items.sumOf { it.quantity }

val ShippingAddress.shippingMethod: ShippingMethod? get() = selectedShippingMethod

/** The method's code (inpost, store_pickup, packetery, ...). */
val ShippingMethod.code: String? get() = methodCode

val ShippingMethod.id: String? get() = methodCode

val ShippingMethod.carrierType: String? get() = carrierCode

val ShippingMethod.name: String? get() = methodTitle

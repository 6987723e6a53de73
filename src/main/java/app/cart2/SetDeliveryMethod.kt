/*
 * Checkout action that carries a ShippingMethod to apply as the delivery method.
 */
package app.cart2

import com.renneno.ecommerce.data.api.models.ShippingMethod

internal data class SetDeliveryMethod(
    val method: ShippingMethod,
) : CheckoutAction

/*
 * Checkout action that carries a PaymentMethod to set for the order.
 */
package app.cart2

import com.renneno.ecommerce.data.api.models.PaymentMethod

internal data class SetPaymentMethod(
    val method: PaymentMethod,
) : CheckoutAction

/*
 * A single shared callback that accepts a payment method and a selection flag, ignores both and
 * does nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.payment

import com.renneno.ecommerce.data.api.models.PaymentMethod

internal object CartPaymentAdapterOnItemClickListener1 : Function2<PaymentMethod, Boolean, Unit> {
    override fun invoke(method: PaymentMethod, isSelected: Boolean) {}
}

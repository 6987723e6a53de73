/*
 * A single shared callback that accepts a payment channel, ignores it and does nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.payment.bank

import com.renneno.ecommerce.data.api.models.PaymentChannel

internal object CartBankAdapterOnPaymentChannelClickListener1 : Function1<PaymentChannel, Unit> {
    override fun invoke(channel: PaymentChannel) {}
}

/*
 * A single shared callback that accepts a payment link, ignores it and does nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.payment.bank

import com.renneno.ecommerce.data.api.models.PaymentLink

internal object CartBankAdapterOnPaymentLinkClickListener1 : Function1<PaymentLink, Unit> {
    override fun invoke(link: PaymentLink) {}
}

/*
 * A single shared callback that accepts a position and a checked flag and does nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.payment

internal object CartPaymentAgreementAdapterOnAgreementCheckListener1 : Function2<Int, Boolean, Unit> {
    override fun invoke(position: Int, isChecked: Boolean) {}
}

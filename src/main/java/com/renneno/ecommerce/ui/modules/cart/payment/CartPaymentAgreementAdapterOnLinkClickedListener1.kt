/*
 * A single shared link callback that ignores the link string and does nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.payment

internal object CartPaymentAgreementAdapterOnLinkClickedListener1 : Function1<String, Unit> {
    override fun invoke(link: String) {}
}

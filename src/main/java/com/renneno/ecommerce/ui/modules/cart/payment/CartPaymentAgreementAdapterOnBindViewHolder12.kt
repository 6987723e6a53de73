/*
 * Turns a listener holder into a one-argument function that passes each link string, unchanged, to
 * onLinkClicked.
 */
package com.renneno.ecommerce.ui.modules.cart.payment

private class CartPaymentAgreementAdapterOnBindViewHolder12(private val listeners: CartPaymentAgreementListeners) : Function1<String, Unit> {
    override fun invoke(link: String) {
        listeners.onLinkClicked(link)
    }
}

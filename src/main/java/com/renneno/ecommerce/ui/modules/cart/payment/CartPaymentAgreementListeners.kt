package com.renneno.ecommerce.ui.modules.cart.payment

/** The agreement rows' listeners of this payment step (declared nowhere; written from its one caller): a link tapped in a row's text. */
fun interface CartPaymentAgreementListeners {
    fun onLinkClicked(link: String)
}

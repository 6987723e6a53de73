/*
 * A do-nothing callback that takes a String and ignores it.
 */
package com.renneno.ecommerce.ui.modules.cart.summary

object CartSummaryAdapterOnAgreementClickListener : Function1<String, Unit> {
    override fun invoke(it: String) {}
}

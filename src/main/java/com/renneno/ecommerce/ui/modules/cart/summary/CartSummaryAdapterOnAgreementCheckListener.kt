/*
 * A do-nothing callback that takes a Boolean and ignores it.
 */
package com.renneno.ecommerce.ui.modules.cart.summary

object CartSummaryAdapterOnAgreementCheckListener : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {}
}

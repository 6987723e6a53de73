package com.renneno.ecommerce.ui.modules.cartpayment

import androidx.lifecycle.Observer

/** The older payment sheet's agreements observer (written from its call): each text of the chosen method as a required row. */
class PaymentAgreementsObserver(private val adapter: CartPaymentAgreementAdapter) : Observer<List<Pair<String, Boolean>>?> {
    override fun onChanged(value: List<Pair<String, Boolean>>?) = adapter.submitList(value?.map { it.first to true })
}

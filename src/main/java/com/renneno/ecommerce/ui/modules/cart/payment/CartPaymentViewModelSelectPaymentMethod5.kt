/*
 * Success callback for selectPaymentMethod: stores the server's cart, clears the preselected flag,
 * then asks for bank selection when needed. The event goes out for dotpay widget or PayU when the
 * returned cart holds no bank for that gateway, or when forceBankSelection is set.
 */
package com.renneno.ecommerce.ui.modules.cart.payment

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentViewModel.Companion.DOTPAY_WIDGET
import com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentViewModel.Companion.PAYU_GATEWAY
import navigation.BankSelectionEvent

internal class CartPaymentViewModelSelectPaymentMethod5(
    private val model: CartPaymentViewModel,
    private val method: PaymentMethod,
    private val forceBankSelection: Boolean
) : (Cart) -> Unit {
    override fun invoke(it: Cart) {
        model.cart.value = it
        model.isPaymentMethodPreselected.value = false

        // Banks are looked up in the returned cart, so a PayU choice whose cart holds a link sends
        // no event unless forceBankSelection is true.
        val bankChosen = model.findDotpayChannel(it) != null
        val msgDotpay = (method.code == DOTPAY_WIDGET
                && (!bankChosen || forceBankSelection))

        val bankPayUChosen = model.findPayuLink(it) != null
        val msgPayU = (method.code == PAYU_GATEWAY
                && (!bankPayUChosen || forceBankSelection))

        if (msgDotpay || msgPayU) {
            model.navigationEvent.value = BankSelectionEvent(true)
        }
    }
}

package com.renneno.ecommerce.ui.modules.cartpayment

import androidx.lifecycle.Observer
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.ui.modules.cart.payment.paymentMethod
import com.renneno.ecommerce.ui.modules.cart.payment.paymentMethods
import com.renneno.ecommerce.ui.modules.cart.payment.vatChecked

/**
 * The older payment sheet's cart observer (declared nowhere; written from its call): the cart's methods as the
 * rows, the chosen one (if any) as the selected row, and once a view the invoice choice from the cart.
 */
class CartObserver(private val adapter: CartPaymentAdapter, private val fragment: CartPaymentFragment) : Observer<Cart> {
    override fun onChanged(value: Cart) {
        adapter.paymentMethods = value.paymentMethods
        adapter.selectedMethod = value.paymentMethod.takeIf { !it.code.isNullOrBlank() }
        adapter.notifyDataSetChanged()
        val viewModel = fragment.viewModel
        if (!viewModel.invoiceInitialized) {
            viewModel.invoiceInitialized = true
            viewModel.isInvoice.value = value.paymentMethod.vatChecked == true
        }
    }
}

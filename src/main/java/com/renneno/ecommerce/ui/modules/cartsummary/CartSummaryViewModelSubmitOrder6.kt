/*
 * Handles a successful order submission: it logs the purchase with the current cart, then
 * navigates to order confirmation for cash methods or to the payment screen carrying the request.
 */
package com.renneno.ecommerce.ui.modules.cartsummary

import com.renneno.ecommerce.data.api.models.PaymentRequest
import directions.OrderConfirmationDirection
import directions.PaymentDirection

class CartSummaryViewModelSubmitOrder6(val viewModel: CartSummaryViewModel) : (PaymentRequest) -> Unit {

    override fun invoke(paymentRequest: PaymentRequest) {
        viewModel.analyticsRepository.logPurchaseEvent(paymentRequest, viewModel.cart.value, null)

        // Cash payments skip the online payment step
        val isCashPayment = when (paymentRequest.paymentMethod.code) {
            "cashinstore", "cashondelivery", "cashondeliverycafe" -> true
            else -> false
        }
        // Example: "cashondelivery" leads to OrderConfirmationDirection(false), and any other code
        // leads to PaymentDirection(false, paymentRequest).
        viewModel.navigationEvent.setValue(
            if (isCashPayment) OrderConfirmationDirection(false) else PaymentDirection(false, paymentRequest)
        )
    }
}

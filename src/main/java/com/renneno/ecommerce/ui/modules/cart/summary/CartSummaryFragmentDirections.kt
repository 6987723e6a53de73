package com.renneno.ecommerce.ui.modules.cart.summary

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.PayPalPaymentData
import com.renneno.ecommerce.data.api.models.PaymentRequest
import pl.com.renneno.ecommerce.R

/**
 * Another version's checkout summary's Directions (declared nowhere; written from its view model): the error dialog
 * with the server's message, PayPal with its payment, the order success screen and the payment of a placed order.
 * The graph has no summary destination, so none of its actions is in it.
 */
object CartSummaryFragmentDirections {
    fun actionToErrorDialog(message: String): NavDirections = Action(R.id.action_cart_summary_to_error_dialog, bundleOf("message" to message))

    fun actionToPayPal(data: PayPalPaymentData): NavDirections = Action(R.id.action_cart_summary_to_paypal, bundleOf("data" to data))

    fun actionToCartFinal(): NavDirections = ActionOnlyNavDirections(R.id.action_cart_summary_to_cart_final)

    fun actionToPayment(request: PaymentRequest): NavDirections = Action(R.id.action_cart_summary_to_payment, bundleOf("paymentRequest" to request))

    private data class Action(override val actionId: Int, override val arguments: android.os.Bundle) : NavDirections
}

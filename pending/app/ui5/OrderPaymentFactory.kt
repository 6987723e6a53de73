/*
 * Screen callbacks with empty start and stop handlers, plus a static factory that bundles a
 * payment source and an optional request into OrderPaymentArgs.
 */
package app.ui5

import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import payment.OrderPaymentArgs
import screen.ScreenCallbacks

abstract class OrderPaymentFactory : ScreenCallbacks {
    override fun onStart() {}

    override fun onStop() {}

    companion object {
        @JvmStatic
        fun create(
            paymentSource: OrderPaymentSource,
            paymentRequest: PaymentRequest?,
        ) = OrderPaymentArgs(paymentSource, paymentRequest)
    }
}

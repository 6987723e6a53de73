/*
 * Works out which repayment options an order offers from its payment method code and status code.
 */
package app.orders

import com.renneno.ecommerce.data.api.models.Order

fun Order.getPaymentAvailability(): PaymentAvailability {
    val orderStatusCode = statusCode
    // With no payment method, all three flags are false.
    val paymentMethod = paymentMethod ?: return PaymentAvailability(
        false,
        false,
        false,
    )

    // For methods other than paypal_express, including payu_gateway, this flag depends only on a
    // non-blank payment URL.
    val paypalAvailable = when (paymentMethod.code) {
        "paypal_express" -> {
            paymentMethod.shouldShowRepayment == true &&
                orderStatusCode != "order_cancel"
        }
        else -> !paymentMethod.paymentUrl.isNullOrBlank()
    }

    val payUAvailable = when (paymentMethod.code) {
        "payu_gateway" -> {
            paymentMethod.shouldShowRepayment == true &&
                orderStatusCode != "order_cancel"
        }
        else -> false
    }

    // Example: a payu_gateway order with repayment shown and status pending_payment_transfer
    // yields true, true, false.
    return PaymentAvailability(
        paypalAvailable || payUAvailable,
        payUAvailable,
        (paypalAvailable || payUAvailable) &&
            orderStatusCode != "pending_payment_transfer",
    )
}

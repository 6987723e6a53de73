/*
 * Builds a PaymentRequest for paying again for an existing order, using the order's increment ID,
 * its payment method and its sfsPackages data. getRepaymentRequest keeps a PayU Gateway method as
 * it is, or swaps PayPal Express for a new method whose URL comes from AccountRepository.
 * getRepaymentRequestWithDifferentMethod accepts only PayU Gateway orders and fetches a new URL
 * for them. Both methods throw before any repository call when the increment ID is null.
 */
package com.renneno.ecommerce.domain.order

import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.data.repositories.AccountRepository

class RepaymentRequestUseCase(
    private val accountRepository: AccountRepository,
) {

    suspend fun getRepaymentRequest(order: Order): PaymentRequest {
        // requireNotNull throws IllegalArgumentException here, so an order without an increment ID
        // never reaches the repository.
        val orderId = requireNotNull(order.incrementId) { "Order increment ID is null" }

        // This is a var so the PayPal branch can replace it; for PayU the order's own method
        // object, with whatever paymentUrl it already holds, is passed through unchanged.
        var method = order.paymentMethod
        // A null method or any code other than these two falls to else, where error throws
        // IllegalStateException.
        when (method?.code) {
            "payu_gateway" -> { /* no action needed */
            }

            "paypal_express" -> {
                // This suspends on the repository, and any failure propagates out of
                // getRepaymentRequest.
                val paymentUrl = accountRepository.getOrderPaymentUrl(orderId)
                method = PaymentMethod(
                    code = "paypal_express",
                    paymentUrl = paymentUrl,
                )
            }

            else -> error("Repayment is not supported for payment method: ${method?.code}")
        }

        // Null when the order has no sfsPackages. isDelay is true only above two packages, so
        // 3 gives true and 2 gives false.
        val deliveryDelay = order.sfsPackages?.let {
            DeliveryDelay(
                isDelay = it.packagesNumber > 2,
                description = it.message,
            )
        }

        return PaymentRequest(
            orderId = orderId,
            deliveryDelay = deliveryDelay,
            paymentMethod = method,
        )
    }

    suspend fun getRepaymentRequestWithDifferentMethod(order: Order): PaymentRequest {
        val orderId = requireNotNull(order.incrementId) { "Order increment ID is null" }

        // This check runs after the increment ID check, and a null payment method also fails it
        // with IllegalArgumentException.
        require(order.paymentMethod?.code == "payu_gateway") { "Repayment with different method is only supported for PayU Gateway" }

        val paymentUrl = accountRepository.getOrderPaymentUrl(orderId)

        val method = PaymentMethod(
            code = "payu_gateway",
            paymentUrl = paymentUrl,
        )

        val deliveryDelay = order.sfsPackages?.let {
            DeliveryDelay(
                isDelay = it.packagesNumber > 2,
                description = it.message,
            )
        }

        return PaymentRequest(
            orderId = orderId,
            deliveryDelay = deliveryDelay,
            paymentMethod = method,
        )
    }
}

/*
 * Fetches a payment url for an order and posts a PaymentRequestEvent to retry payment with a fixed
 * gateway method code and that url; a failed lookup goes to processError instead.
 */
package com.renneno.ecommerce.ui.modules.account.orders.online

import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.data.api.models.PaymentRequest
import paymentnav.PaymentRequestEvent

internal suspend fun OrdersOnlineViewModel.retryDifferentPayment(
    order: Order
) {
    runCatching {
        // A null incrementId throws inside runCatching, so it is reported through processError
        // rather than escaping.
        addressRepository.getOrderPaymentUrl(requireNotNull(order.incrementId))
    }.onFailure {
        processError(it)
    }.onSuccess { token ->
        postEvent(
            PaymentRequestEvent.of(
                PaymentRequest(
                    orderId = requireNotNull(order.incrementId),
                    deliveryDelay = order.sfsPackages?.let { delivery ->
                        DeliveryDelay(
                            isDelay = delivery.packagesNumber > 2,
                            description = delivery.message
                        )
                    },
                    paymentMethod = PaymentMethod(
                        code = "payu_gateway",
                        paymentUrl = token
                    )
                )
            )
        )
    }

    loadingCount.value = loadingCount.value?.minus(1)
}

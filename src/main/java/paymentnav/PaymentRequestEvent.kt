package paymentnav

import com.renneno.ecommerce.data.api.models.PaymentRequest

/** The payment to make again for an order (declared nowhere; written from OrdersOnlineViewModel.retryDifferentPayment). */
class PaymentRequestEvent private constructor(val paymentRequest: PaymentRequest) {
    companion object {
        fun of(paymentRequest: PaymentRequest) = PaymentRequestEvent(paymentRequest)
    }
}

package paymentmethod

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentMethod

/** The cart's chosen payment method, as one of the methods the cart offers; null while none is chosen. */
class GetSelectedPaymentMethodUseCase {
    operator fun invoke(cart: Cart): PaymentMethod? {
        val code = cart.selectedPaymentMethod.code?.takeIf { it.isNotBlank() } ?: return null
        return cart.availablePaymentMethods.find { it.code == code } ?: cart.selectedPaymentMethod
    }
}

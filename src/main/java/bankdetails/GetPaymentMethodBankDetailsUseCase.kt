package bankdetails

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentMethod

/** The bank chosen for the cart's payment (its name and logo), from the method's pay-by-links; null when none is chosen. */
class GetPaymentMethodBankDetailsUseCase {
    operator fun invoke(method: PaymentMethod, cart: Cart): Pair<String, String>? {
        val chosen = cart.selectedPaymentMethod.additionalInfo?.find { it.key == "payu_method" }?.value ?: return null
        val link = method.additionalData?.payByLinks?.find { it.value == chosen } ?: return null
        return link.name to link.brandImageUrl
    }
}

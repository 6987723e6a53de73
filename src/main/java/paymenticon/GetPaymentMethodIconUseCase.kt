package paymenticon

import com.renneno.ecommerce.data.api.models.PaymentMethod
import pl.com.renneno.ecommerce.R

/** The icon of a payment method in the checkout: cash for cash on delivery, a card for the others. */
class GetPaymentMethodIconUseCase {
    operator fun invoke(method: PaymentMethod): Int =
        if (method.code == "cashondelivery") R.drawable.ic_cart_payment_cash else R.drawable.ic_cart_payment_online
}

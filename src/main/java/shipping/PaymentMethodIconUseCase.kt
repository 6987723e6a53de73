package shipping

import com.renneno.ecommerce.data.api.models.PaymentMethod
import pl.com.renneno.ecommerce.R

/** The icon of an order's payment method (declared nowhere; written from the order details' call): cash for payment on delivery, a card otherwise. */
class PaymentMethodIconUseCase {
    fun getIcon(method: PaymentMethod): Int? =
        if (method.code == "cashondelivery") R.drawable.ic_cart_payment_cash else R.drawable.ic_cart_payment_card
}

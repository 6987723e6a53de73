package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.PaymentRequest
import pl.com.renneno.ecommerce.R

/*
 * The older checkout summary's directions after an order is placed (declared nowhere; written from its calls).
 */

/** To the order's success screen ([showToolbar] passed on). */
class OrderConfirmationDirection(val showToolbar: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_to_cart_success
    override val arguments: Bundle get() = Bundle().apply { putBoolean("showToolbar", showToolbar) }
}

/** To the payment of the order placed ([paymentRequest]). */
class PaymentDirection(val showToolbar: Boolean, val paymentRequest: PaymentRequest) : NavDirections {
    override val actionId: Int get() = R.id.action_to_order_payment
    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("showToolbar", showToolbar)
        putSerializable("paymentRequest", paymentRequest)
    }
}

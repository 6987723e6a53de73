/*
 * Describes navigation to the cart success destination, carrying an email, a payment request and a
 * payment source. Each read of arguments builds a new Bundle and stores each object as Parcelable
 * or Serializable, depending on its declared class.
 */
package app.cart2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToCartSuccess(
    val email: String?,
    val paymentRequest: PaymentRequest,
    val paymentSource: OrderPaymentSource,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_cart_success
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("email", this.email)
            // The test looks at the declared class, not the instance, so every call takes the same
            // branch. A type implementing both interfaces goes in as Parcelable, because that
            // check comes first.
            if (Parcelable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
                bundle.putParcelable("paymentRequest", this.paymentRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
                bundle.putSerializable("paymentRequest", this.paymentRequest as Serializable)
            } else {
                // Reached only if PaymentRequest implements neither interface, and then every read
                // of arguments throws.
                throw UnsupportedOperationException(
                    PaymentRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Same rule for the payment source: Parcelable first, then Serializable, otherwise an
            // exception.
            if (Parcelable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
                bundle.putParcelable("paymentSource", this.paymentSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
                bundle.putSerializable("paymentSource", this.paymentSource as Serializable)
            } else {
                throw UnsupportedOperationException(
                    OrderPaymentSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return bundle
        }
}

/*
 * Describes the navigation from order details to order payment. Only paymentSource must be
 * Parcelable or Serializable. The two nullable objects are stored by whichever of those interfaces
 * their type has, and showToolbar and email go in as plain values.
 */
package app.account.orders

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import com.renneno.ecommerce.ui.modules.orderpayment.PayPalPaymentData
import java.io.Serializable
import pl.com.renneno.ecommerce.R

/**
 * paymentRequest has no default although it follows defaulted parameters, so a caller that leaves
 * out email must pass paymentRequest by name.
 */
data class ActionOrderDetailsToOrderPayment(
    val paymentSource: OrderPaymentSource,
    val showToolbar: Boolean = false,
    val email: String? = null,
    val paymentRequest: PaymentRequest?,
    val payPalPaymentData: PayPalPaymentData? = null,
) : androidx.navigation.NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("showToolbar", this.showToolbar)
        // A null email is still written, so the key is present with a null value.
        result.putString("email", this.email)
        // The nullable cast lets a null paymentRequest through without a cast failure, and the
        // bundle then holds null under "paymentRequest".
        if (Parcelable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
            result.putParcelable("paymentRequest", this.paymentRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
            result.putSerializable("paymentRequest", this.paymentRequest as Serializable?)
        }
        // Unlike paymentSource, a PayPalPaymentData type with neither interface adds no key here
        // and does not throw.
        if (Parcelable::class.java.isAssignableFrom(PayPalPaymentData::class.java)) {
            result.putParcelable("payPalPaymentData", this.payPalPaymentData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PayPalPaymentData::class.java)) {
            result.putSerializable("payPalPaymentData", this.payPalPaymentData as Serializable?)
        }
        // paymentSource is written last. If its type has neither interface, the getter throws
        // after the other keys are already set, and the partly filled result is never returned.
        if (Parcelable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
            result.putParcelable("paymentSource", this.paymentSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
            result.putSerializable("paymentSource", this.paymentSource as Serializable)
        } else {
            throw UnsupportedOperationException(
                OrderPaymentSource::class.java.name + " must implement Parcelable or " +
                    "Serializable or must be an Enum."
            )
        }
        return result
    }

    override val actionId: Int get() = R.id.action_order_details_to_order_payment
}

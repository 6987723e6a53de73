/*
 * Describes navigation to the order payment destination, with an optional email, payment request
 * and PayPal data plus a required payment source. Each read of arguments builds a new Bundle under
 * the keys email, paymentRequest, payPalPaymentData and paymentSource. Each object is stored as
 * Parcelable or Serializable, depending on its declared class.
 */
package app.cart2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import com.renneno.ecommerce.ui.modules.orderpayment.PayPalPaymentData
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToOrderPayment(
    val email: String?,
    val paymentRequest: PaymentRequest?,
    val payPalPaymentData: PayPalPaymentData?,
    val paymentSource: OrderPaymentSource,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_order_payment
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("email", this.email)
            if (Parcelable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
                // The nullable cast lets a null paymentRequest be stored as a null entry under its
                // key instead of failing the cast.
                bundle.putParcelable(
                    "paymentRequest",
                    this.paymentRequest as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
                bundle.putSerializable("paymentRequest", this.paymentRequest as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    PaymentRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // PayPalPaymentData follows the same order of checks, and a null value is likewise
            // stored as null under payPalPaymentData.
            if (Parcelable::class.java.isAssignableFrom(PayPalPaymentData::class.java)) {
                bundle.putParcelable(
                    "payPalPaymentData",
                    this.payPalPaymentData as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(PayPalPaymentData::class.java)) {
                bundle.putSerializable(
                    "payPalPaymentData",
                    this.payPalPaymentData as Serializable?
                )
            } else {
                throw UnsupportedOperationException(
                    PayPalPaymentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // No else branch follows this check. If OrderPaymentSource implemented neither
            // interface, paymentSource would be left out of the bundle and no exception would be
            // raised.
            if (Parcelable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
                bundle.putParcelable("paymentSource", this.paymentSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
                bundle.putSerializable("paymentSource", this.paymentSource as Serializable)
            }

            return bundle
        }
}

/*
 * Describes the navigation action to the cart success destination, carrying an optional email, a
 * required payment request and the payment source. Reading arguments starts from a Bundle built by
 * ContainerUtils.buildFlagBundle with the showToolbar key and false, then adds the email and both
 * objects, each stored as Parcelable or Serializable according to its declared class. The
 * showToolbar field is fixed at false and takes part in equality, hash and toString, while the
 * bundle gets its flag from the literal passed to the helper rather than from the field.
 */
package app.generated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToCartSuccess(
    private val email: String?,
    private val paymentRequest: PaymentRequest,
    private val paymentSource: OrderPaymentSource,
) : NavDirections {
    private val showToolbar: Boolean = false

    override val arguments: Bundle
        get() {
            val `result` = ContainerUtils.buildFlagBundle("showToolbar", false)
            // A null email is stored under its key as a null string, so the key is present either
            // way.
            result.putString("email", this.email)
            if (Parcelable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
                result.putParcelable("paymentRequest", this.paymentRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
                result.putSerializable("paymentRequest", this.paymentRequest as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same storage choice as for the payment request; if the source is an enum it is
            // Serializable, so it takes the second branch unless it also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
                result.putParcelable("paymentSource", this.paymentSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
                result.putSerializable("paymentSource", this.paymentSource as Serializable)
            } else {
                throw UnsupportedOperationException(OrderPaymentSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_to_cart_success

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToCartSuccess

        if (email != other.email) return false
        if (paymentRequest != other.paymentRequest) return false
        if (paymentSource != other.paymentSource) return false
        if (showToolbar != other.showToolbar) return false

        return true
    }

    override fun hashCode(): Int {
        // The 31-multiplier hash runs over all four fields in the order equals checks them; a null
        // email adds 0, so with a request hash of 5 the second step gives 31 * 0 + 5 = 5.
        var result = email?.hashCode() ?: 0
        result = 31 * result + paymentRequest.hashCode()
        result = 31 * result + paymentSource.hashCode()
        result = 31 * result + showToolbar.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToCartSuccess(email=$email, paymentRequest=$paymentRequest, paymentSource=$paymentSource, showToolbar=$showToolbar)"
    }
}

/*
 * Describes a navigation action that carries an optional payment request to the cart error
 * destination, with the toolbar flag fixed at false. Each read of arguments packs both values into
 * a new Bundle, choosing Parcelable or Serializable storage from the payment request class, and
 * actionId selects the destination in the navigation graph. Equality, hash and string forms cover
 * both fields, so two actions with equal requests compare equal.
 */
package app.generated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.PaymentRequest
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToCartError(
    private val paymentRequest: PaymentRequest?,
) : NavDirections {
    private val showToolbar: Boolean = false

    override val arguments: Bundle
        get() {
            val `result` = Bundle()
            // The branch is chosen from the declared class, not the runtime value, so a null
            // request goes through the same put call and is stored as null; if the class is
            // neither Parcelable nor Serializable, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
                result.putParcelable("paymentRequest", this.paymentRequest as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
                result.putSerializable("paymentRequest", this.paymentRequest as Serializable?)
            } else {
                throw UnsupportedOperationException(PaymentRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("showToolbar", this.showToolbar)
            return result
        }

    override val actionId: Int
        get() = R.id.action_to_cart_error

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToCartError

        if (paymentRequest != other.paymentRequest) return false
        if (showToolbar != other.showToolbar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentRequest?.hashCode() ?: 0
        result = 31 * result + showToolbar.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToCartError(paymentRequest=$paymentRequest, showToolbar=$showToolbar)"
    }
}

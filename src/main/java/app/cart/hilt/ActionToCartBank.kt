/*
 * Describes one navigation step to the cart bank screen and carries the chosen payment method and
 * the invoice flag. Each read of arguments builds a new Bundle that holds both values plus
 * elevatedShadowToolbar set to true. equals compares only the two constructor values.
 */
package app.cart.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.PaymentMethod
import java.io.Serializable

class ActionToCartBank(
    val selectedPaymentMethod: PaymentMethod,
    val isInvoiceEnabled: Boolean
) : NavDirections {

    override val actionId = pl.com.renneno.ecommerce.R.id.action_to_cart_bank

    override val arguments: Bundle
        get() =
            Bundle().apply {
                // The check runs on the declared class, not on the runtime value, so every call
                // takes the same branch. A type that is neither Parcelable nor Serializable makes
                // every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putParcelable("selectedPaymentMethod", selectedPaymentMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putSerializable("selectedPaymentMethod", selectedPaymentMethod as Serializable)
                } else {
                    throw UnsupportedOperationException("${PaymentMethod::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putBoolean("isInvoiceEnabled", isInvoiceEnabled)
                putBoolean("elevatedShadowToolbar", true)
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToCartBank) {
            return false
        }
        return selectedPaymentMethod == other.selectedPaymentMethod &&
            isInvoiceEnabled == other.isInvoiceEnabled
    }

    // elevatedShadowToolbar is always true and still takes part in the hash
    override fun hashCode(): Int {
        // Example: with isInvoiceEnabled true the result is 961 * h + 39392, where h is the
        // method's hash and 1231 is the hash of Boolean true. Int overflow wraps around.
        var result = selectedPaymentMethod.hashCode()
        result = 31 * result + isInvoiceEnabled.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToCartBank(selectedPaymentMethod=$selectedPaymentMethod, isInvoiceEnabled=$isInvoiceEnabled, elevatedShadowToolbar=true)"
}

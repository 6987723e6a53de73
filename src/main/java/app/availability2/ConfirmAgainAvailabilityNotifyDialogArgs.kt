/*
 * Rebuilds the navigation arguments of the availability-notify dialog from a Bundle, where the
 * single product argument is required and must not be null. fromBundle checks in a fixed order:
 * first that the key exists, then that the Product class can be stored in a Bundle, then that the
 * value is not null, and it throws a different exception at each step.
 */
package app.availability2

import android.os.Bundle
import android.os.Parcelable
import app.ui.MiscHelpers
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product
import java.io.Serializable

data class ConfirmAgainAvailabilityNotifyDialogArgs(
    val product: Product,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmAgainAvailabilityNotifyDialogArgs {
            val __product : Product?
            if (MiscHelpers.hasBundleKey(bundle, "bundle", ConfirmAgainAvailabilityNotifyDialogArgs::class.java, "product")) {
                // This checks the Product class and not the stored value, so for a given build it
                // either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) || Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    __product = bundle.get("product") as Product?
                } else {
                    throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            if (__product == null) {
                throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
            }
            return ConfirmAgainAvailabilityNotifyDialogArgs(
                    product = __product
                )
        }
    }
}

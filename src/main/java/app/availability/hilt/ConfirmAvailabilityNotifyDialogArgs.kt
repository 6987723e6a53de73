/*
 * Turns a navigation Bundle into a holder for one required Product argument stored under the
 * "product" key, and throws instead of returning a partial result.
 */
package app.availability.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product
import java.io.Serializable

data class ConfirmAvailabilityNotifyDialogArgs(
    val product: Product
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmAvailabilityNotifyDialogArgs {
            // The bundle needs this class's loader so it can find the Product class when it
            // unpacks the stored value.
            bundle.classLoader = ConfirmAvailabilityNotifyDialogArgs::class.java.classLoader
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            // This check looks only at the Product type, so it passes or fails the same way on
            // every call.
            if (!Parcelable::class.java.isAssignableFrom(Product::class.java)
                && !Serializable::class.java.isAssignableFrom(Product::class.java)
            ) {
                throw UnsupportedOperationException(
                    Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast allows null, so a stored null reaches the explicit check below and is not
            // rejected by the cast itself.
            val product: Product? = bundle.get("product") as Product?
            if (product == null) {
                throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
            }
            return ConfirmAvailabilityNotifyDialogArgs(product)
        }
    }
}

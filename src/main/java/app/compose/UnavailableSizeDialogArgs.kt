/*
 * Holds the unavailable-size dialog's arguments and rebuilds them from a navigation Bundle.
 * Product is required and must be non-null. When their keys are absent, isDialog defaults to true
 * and productVariant to null.
 */
package app.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable

data class UnavailableSizeDialogArgs(
    val product: Product,
    val isDialog: Boolean = true,
    val productVariant: ProductVariant? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnavailableSizeDialogArgs {
            // Setting the class loader lets the Bundle unmarshal app classes such as Product when
            // they are read.
            bundle.setClassLoader(UnavailableSizeDialogArgs::class.java.classLoader)
            val __isDialog : Boolean
            if (bundle.containsKey("isDialog")) {
                __isDialog = bundle.getBoolean("isDialog")
            } else {
                __isDialog = true
            }
            val __product : Product?
            if (bundle.containsKey("product")) {
                // The check is on the declared class, so it passes whatever the Bundle holds; a
                // stored value of another type fails at the cast instead.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    __product = bundle.get("product") as Product?
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected just like a missing key,
                // each with its own message.
                if (__product == null) {
                    throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val __productVariant : ProductVariant?
            if (bundle.containsKey("productVariant")) {
                if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                    __productVariant = bundle.get("productVariant") as ProductVariant?
                } else {
                    throw UnsupportedOperationException(ProductVariant::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Unlike product, a missing or null productVariant is accepted.
                __productVariant = null
            }
            return UnavailableSizeDialogArgs(__product, __isDialog, __productVariant)
        }
    }
}

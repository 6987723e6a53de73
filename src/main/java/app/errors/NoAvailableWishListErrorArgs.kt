/*
 * Rebuilds the wish-list error screen's arguments from a navigation bundle, which must hold a
 * non-null product under "product".
 */
package app.errors

import android.os.Bundle
import android.os.Parcelable
import app.ui.MiscHelpers
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product
import java.io.Serializable

data class NoAvailableWishListErrorArgs(val product: Product) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoAvailableWishListErrorArgs {
            if (!MiscHelpers.hasBundleKey(bundle, "bundle", NoAvailableWishListErrorArgs::class.java, "product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            // Product's class must be storable as Parcelable or Serializable. This is checked
            // before the value is read.
            if (!Parcelable::class.java.isAssignableFrom(Product::class.java) &&
                !Serializable::class.java.isAssignableFrom(Product::class.java)
            ) {
                throw UnsupportedOperationException(Product::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null reaches the elvis branch and throws IllegalArgumentException. A value
            // of another type fails the cast with ClassCastException.
            val product = bundle.get("product") as Product?
                ?: throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
            return NoAvailableWishListErrorArgs(product)
        }
    }
}

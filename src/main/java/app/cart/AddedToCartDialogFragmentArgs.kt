/*
 * Rebuilds the added-to-cart dialog's arguments, a product and a dialog flag, from either a Bundle
 * or a SavedStateHandle. Both readers require product to be present and non-null, and isDialog
 * defaults to true when absent. The two readers give different messages for a missing key and a
 * null value, so callers can tell the cases apart.
 */
package app.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product
import java.io.Serializable

data class AddedToCartDialogFragmentArgs(
    val product: Product,
    val isDialog: Boolean = true,
) : NavArgs {

    companion object {
        @JvmStatic
        public final fun fromBundle(bundle: Bundle): AddedToCartDialogFragmentArgs {
            var isDialog: Boolean
            // The class loader is set before any read so the stored product can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(AddedToCartDialogFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("isDialog")) {
                isDialog = bundle.getBoolean("isDialog")
            } else {
                isDialog = true
            }
            // A missing key is rejected here. A key present with a null value is rejected at the
            // cast below with its own message.
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }

            // to retrieve class extras with null check
            val product = if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                Serializable::class.java.isAssignableFrom(Product::class.java)
            ) {
                // The Parcelable-or-Serializable test is on the declared Product class, so the
                // branch taken is the same for every call.
                bundle.get("product") as Product? ?: throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
            } else throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            return AddedToCartDialogFragmentArgs(product = product, isDialog = isDialog)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddedToCartDialogFragmentArgs {
            // The same rules as fromBundle: product is required and non-null, isDialog defaults to true.
            val product = savedStateHandle.get<Product>("product") ?: throw IllegalArgumentException(
                if (savedStateHandle.contains("product")) "Argument \"product\" is marked as non-null but was passed a null value."
                else "Required argument \"product\" is missing and does not have an android:defaultValue")
            // A key stored with a null Boolean also falls back to true, the same as a missing key.
            return AddedToCartDialogFragmentArgs(product = product, isDialog = savedStateHandle.get<Boolean>("isDialog") ?: true)
        }
    }
}

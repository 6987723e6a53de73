/*
 * Rebuilds the size chooser's arguments from a Bundle: product is required and must be non-null,
 * while elevatedToolbar is optional. A missing or null product throws IllegalArgumentException.
 */
package availability2

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.Product
import java.io.Serializable
import androidx.navigation.NavArgs

data class AvailabilitySizeChooserFragmentArgs(
  @JvmField val product: Product,
  @JvmField val elevatedToolbar: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvailabilitySizeChooserFragmentArgs {
      // Set before reading so the Product value can be restored with this app's class loader.
      bundle.setClassLoader(AvailabilitySizeChooserFragmentArgs::class.java.classLoader)
      val _elevatedToolbar: Boolean
      if (bundle.containsKey("elevatedToolbar")) {
        _elevatedToolbar = bundle.getBoolean("elevatedToolbar")
      } else {
        // An absent elevatedToolbar key means true, the opposite of the false fallback for
        // showToolbar in the cart success arguments.
        _elevatedToolbar = true
      }
      val _product : Product?
      if (bundle.containsKey("product")) {
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          _product = bundle.get("product") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Catches a key that is present but holds null, which the class check above does not
        // catch.
        if (_product == null) {
          throw  IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      return AvailabilitySizeChooserFragmentArgs(product = _product, elevatedToolbar = _elevatedToolbar)
    }
  }
}

/*
 * Rebuilds a dialog's arguments from either a Bundle or a SavedStateHandle, with the same required
 * keys and defaults in both paths. The product and selectedVariant keys must be present, though
 * selectedVariant's value may be null. isDialog defaults to true, requestCode to -1,
 * showWardrobeInfo to false, and cartProduct and requestKey to null. A missing required key raises
 * IllegalArgumentException, and the Bundle path also raises UnsupportedOperationException when a
 * model class implements neither Parcelable nor Serializable.
 */
package drasario

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable

data class DrasaRioDialogArgs(
  val product: Product,
  val selectedVariant: ProductVariant?,
  val isDialog: Boolean = true,
  val cartProduct: CartProduct? = null,
  val requestCode: Int = -1,
  val showWardrobeInfo: Boolean = false,
  val requestKey: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DrasaRioDialogArgs {
      // Setting the class loader first lets the Bundle unparcel the app's own model classes when
      // get is called below.
      bundle.setClassLoader(DrasaRioDialogArgs::class.java.classLoader)
      val __isDialog : Boolean
      // containsKey is checked because getBoolean returns false for an absent key, which would
      // replace the default of true.
      if (bundle.containsKey("isDialog")) {
        __isDialog = bundle.getBoolean("isDialog")
      } else {
        __isDialog = true
      }
      val __product : Product?
      if (bundle.containsKey("product")) {
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          __product = bundle.get("product") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, since the constructor takes a non-null
        // product.
        if (__product == null) {
          throw IllegalArgumentException(
              "Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      // cartProduct is optional: an absent key gives null, and a present key goes through the same
      // Parcelable or Serializable check as product.
      val __cartProduct : CartProduct?
      if (bundle.containsKey("cartProduct")) {
        if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java) ||
            Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
          __cartProduct = bundle.get("cartProduct") as CartProduct?
        } else {
          throw UnsupportedOperationException(CartProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __cartProduct = null
      }
      val __selectedVariant : ProductVariant?
      if (bundle.containsKey("selectedVariant")) {
        if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
          __selectedVariant = bundle.get("selectedVariant") as ProductVariant?
        } else {
          throw UnsupportedOperationException(ProductVariant::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // selectedVariant has no default, so its key must exist, but a stored null is accepted and
        // passed through.
        throw IllegalArgumentException("Required argument \"selectedVariant\" is missing and does not have an android:defaultValue")
      }
      val __requestCode : Int
      // For example, a bundle without requestCode yields -1, while one holding 0 yields 0.
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getInt("requestCode")
      } else {
        __requestCode = -1
      }
      val __showWardrobeInfo : Boolean
      if (bundle.containsKey("showWardrobeInfo")) {
        __showWardrobeInfo = bundle.getBoolean("showWardrobeInfo")
      } else {
        __showWardrobeInfo = false
      }
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
      } else {
        __requestKey = null
      }
      // Values are passed by position in constructor order, not in read order, so adding a field
      // means keeping this call in step with the declaration.
      return DrasaRioDialogArgs(__product, __selectedVariant, __isDialog, __cartProduct,
          __requestCode, __showWardrobeInfo, __requestKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DrasaRioDialogArgs {
      // The same rules as fromBundle: product and selectedVariant are required keys, the others
      // fall back to their defaults.
      val __product = savedStateHandle.get<Product>("product") ?: throw IllegalArgumentException(
          if (savedStateHandle.contains("product")) "Argument \"product\" is marked as non-null but was passed a null value."
          else "Required argument \"product\" is missing and does not have an android:defaultValue")
      // contains is used rather than a null check, so a key holding null is accepted here just as
      // in fromBundle.
      if (!savedStateHandle.contains("selectedVariant")) {
        throw IllegalArgumentException("Required argument \"selectedVariant\" is missing and does not have an android:defaultValue")
      }
      // Each elvis default applies both to an absent key and to a key holding null, so a stored
      // null isDialog becomes true.
      return DrasaRioDialogArgs(__product, savedStateHandle.get<ProductVariant>("selectedVariant"),
          savedStateHandle.get<Boolean>("isDialog") ?: true, savedStateHandle.get<CartProduct>("cartProduct"),
          savedStateHandle.get<Int>("requestCode") ?: -1, savedStateHandle.get<Boolean>("showWardrobeInfo") ?: false,
          savedStateHandle.get<String>("requestKey"))
    }
  }
}

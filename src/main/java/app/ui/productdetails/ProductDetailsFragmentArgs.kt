/*
 * Rebuilds these navigation arguments from a Bundle or from a SavedStateHandle, and both paths
 * keep the same rules: productSku is required and must be non-null, or an IllegalArgumentException
 * is thrown, while showToolbar falls back to false when it is absent.
 */
package app.ui.productdetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductDetailsFragmentArgs(
  val productSku: String,
  val showToolbar: Boolean = false,
) : NavArgs {

  @Suppress("UNCHECKED_CAST")
  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle):
      ProductDetailsFragmentArgs {
        // The class loader is set before any value is read, so the bundle unpacks with this
        // class's loader.
        bundle.setClassLoader(ProductDetailsFragmentArgs::class.java.classLoader)
        val __showToolbar : Boolean
        if (bundle.containsKey("showToolbar")) {
          __showToolbar = bundle.getBoolean("showToolbar")
        } else {
          __showToolbar = false
        }
        val __productSku : String?
        if (bundle.containsKey("productSku")) {
          __productSku = bundle.getString("productSku")
          // A productSku key that is present but holds null is rejected, rather than being treated
          // as missing.
          if (__productSku == null) {
            throw IllegalArgumentException(
                "Argument \"productSku\" is marked as non-null but was passed a null value.")
                }
        } else {
          throw IllegalArgumentException(
              "Required argument \"productSku\" is missing and does not have an android:defaultValue")
              }
        return ProductDetailsFragmentArgs(
            productSku = __productSku,
            showToolbar = __showToolbar,
            )
      }

    /** The same arguments from the view model's saved state (where the fragment's arguments are). */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailsFragmentArgs {
      val __productSku = savedStateHandle.get<String>("productSku")
          ?: throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue")
      // A null or missing showToolbar gives false, which matches the default used in fromBundle.
      return ProductDetailsFragmentArgs(__productSku, savedStateHandle.get<Boolean>("showToolbar") ?: false)
    }
  }
}

/*
 * Rebuilds the influencer dialog's arguments from a Bundle: productSku must be present and
 * non-null, while isDialog falls back to true when its key is absent.
 */
package app.influencer

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ProductInfluencerDialogFragmentArgs(
  public val productSku: String,
  public val isDialog: Boolean = true,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductInfluencerDialogFragmentArgs {
      // Sets the class loader before any read so classes stored in the Bundle can be unpacked.
      bundle.setClassLoader(ProductInfluencerDialogFragmentArgs::class.java.classLoader)
      val __isDialog : Boolean
      if (bundle.containsKey("isDialog")) {
        __isDialog = bundle.getBoolean("isDialog")
      } else {
        __isDialog = true
      }
      val __productSku : String?
      if (bundle.containsKey("productSku")) {
        __productSku = bundle.getString("productSku")
        // A key present with a null value is rejected just as a missing key is, with its own
        // message.
        if (__productSku == null) {
          throw IllegalArgumentException("Argument \"productSku\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes productSku first, unlike the order in which the values are read.
      return ProductInfluencerDialogFragmentArgs(__productSku, __isDialog)
    }
  }
}

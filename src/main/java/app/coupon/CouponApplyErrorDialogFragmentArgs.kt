/*
 * Holds the arguments of the coupon error dialog. fromBundle rebuilds them from a navigation
 * Bundle, requiring a non-null errorMessage and defaulting isDialog to true.
 */
package app.coupon

import android.os.Bundle
import androidx.navigation.NavArgs

data class CouponApplyErrorDialogFragmentArgs(

  val errorMessage: String,

  @get:JvmName("isDialog")

  val isDialog: Boolean = true) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponApplyErrorDialogFragmentArgs {
      bundle.classLoader = CouponApplyErrorDialogFragmentArgs::class.java.classLoader
      val __isDialog : Boolean
      // If the key is absent, the result falls back to true, which matches the constructor
      // default.
      if (bundle.containsKey("isDialog")) {
        __isDialog = bundle.getBoolean("isDialog")
      } else {
        __isDialog = true
      }
      val __errorMessage : String?
      if (bundle.containsKey("errorMessage")) {
        __errorMessage = bundle.getString("errorMessage")
        if (__errorMessage == null) {
          throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
      }
      return CouponApplyErrorDialogFragmentArgs(__errorMessage, __isDialog)
    }
  }
}

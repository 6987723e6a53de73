/*
 * Rebuilds the screen's arguments from a Bundle through fromBundle, reading the keys showToolbar,
 * showNavBar and rmaReturnData. Missing flags fall back to false. The return data is required and
 * must not be null, so a Bundle without it, or holding null under its key, makes fromBundle throw
 * IllegalArgumentException.
 */
package app.ui.rma2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.io.Serializable

data class ReturnSelectProductsFragmentArgs(
  val rmaReturnData : RmaReturnData, 
  val showToolbar : Boolean = false, 
  val showNavBar : Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle):
        ReturnSelectProductsFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable values of app
      // classes inside the Bundle can be resolved.
      bundle.classLoader = ReturnSelectProductsFragmentArgs::class.java.classLoader
      val __showToolbar : Boolean
      if (bundle.containsKey("showToolbar")) {
        __showToolbar = bundle.getBoolean("showToolbar")
      } else {
        __showToolbar = false
      }
      val __showNavBar : Boolean
      if (bundle.containsKey("showNavBar")) {
        __showNavBar = bundle.getBoolean("showNavBar")
      } else {
        __showNavBar = false
      }
      val __rmaReturnData : RmaReturnData
      if (bundle.containsKey("rmaReturnData")) {
        if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java) ||
            Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
          // A value of another type under this key fails the cast with ClassCastException instead
          // of reaching the null check.
          __rmaReturnData = bundle.get("rmaReturnData") as RmaReturnData?
              ?: throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(RmaReturnData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue")
      }
      return ReturnSelectProductsFragmentArgs(__rmaReturnData, __showToolbar, __showNavBar)
    }
  }
}

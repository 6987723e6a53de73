/*
 * Holds and rebuilds the arguments of the return-reason picker: a required SKU string, a required
 * RmaReturnData and an isDialog flag that defaults to true. fromSavedStateHandle fails through
 * requireNotNull, so a missing key and a stored null both raise IllegalArgumentException with the
 * same message. fromBundle checks the flag first, then currentSku, then rmaReturnData, and it
 * tells a missing key apart from a null value.
 */
package app.rma.returns

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.io.Serializable

data class ReturnSelectReasonDialogFragmentArgs(
    val currentSku: String, 
    val rmaReturnData: RmaReturnData, 
    val isDialog: Boolean = true, 
) : NavArgs {

  companion object {
    /** The view model's form: the same keys read from its saved state. */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = ReturnSelectReasonDialogFragmentArgs(
      requireNotNull(savedStateHandle.get<String>("currentSku")) { "Argument \"currentSku\" is marked as non-null but was passed a null value." },
      requireNotNull(savedStateHandle.get<RmaReturnData>("rmaReturnData")) { "Argument \"rmaReturnData\" is marked as non-null but was passed a null value." },
      savedStateHandle.get<Boolean>("isDialog") ?: true,
    )

    /**
     * For example, a bundle with only currentSku "A1" and data d gives ("A1", d, true). Without
     * currentSku it throws before rmaReturnData is looked at.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReturnSelectReasonDialogFragmentArgs {
      val __isDialog : Boolean
      // Only isDialog goes through MiscHelpers.hasBundleKey; the required keys use containsKey.
      if (MiscHelpers.hasBundleKey(bundle, "bundle", ReturnSelectReasonDialogFragmentArgs::class.java, "isDialog")) {
        __isDialog = bundle.getBoolean("isDialog")
      } else {
        __isDialog = true
      }
      val __currentSku : String?
      if (bundle.containsKey("currentSku")) {
        __currentSku = bundle.getString("currentSku")
        if (__currentSku == null) {
          throw IllegalArgumentException("Argument \"currentSku\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentSku\" is missing and does not have an android:defaultValue")
      }
      val __rmaReturnData : RmaReturnData?
      if (bundle.containsKey("rmaReturnData")) {
        if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java) ||
            Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
          // Another type stored under this key makes the cast throw ClassCastException.
          __rmaReturnData = bundle.get("rmaReturnData") as RmaReturnData?
        } else {
          throw UnsupportedOperationException(RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__rmaReturnData == null) {
          throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue")
      }
      return ReturnSelectReasonDialogFragmentArgs(__currentSku, __rmaReturnData, __isDialog)
    }
  }
}

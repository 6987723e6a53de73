/*
 * Holds the arguments for the jump result destination and rebuilds them from a Bundle or from a
 * SavedStateHandle. In both paths navArgs is required and must be non-null, while the two
 * visibility flags fall back to false.
 */
package app.prilera.result

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultNavArgs
import java.io.Serializable

public data class PrileRaResultFragmentArgs(
  public val navArgs: PrileRaResultNavArgs,
  public val showNavBar: Boolean = false,
  public val showToolbar: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PrileRaResultFragmentArgs {
      // The bundle's class loader is set before any read, so navArgs can be unmarshalled with this
      // module's classes.
      bundle.classLoader = PrileRaResultFragmentArgs::class.java.classLoader
      val __showNavBar : Boolean
      // A missing flag falls back to false. A bundle that holds only navArgs therefore yields
      // false for both showNavBar and showToolbar.
      if (bundle.containsKey("showNavBar")) {
        __showNavBar = bundle.getBoolean("showNavBar")
      } else {
        __showNavBar = false
      }
      val __showToolbar : Boolean
      if (bundle.containsKey("showToolbar")) {
        __showToolbar = bundle.getBoolean("showToolbar")
      } else {
        __showToolbar = false
      }
      if (!bundle.containsKey("navArgs")) {
        throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
      }
      // navArgs is read only if its type is Parcelable or Serializable. Otherwise
      // UnsupportedOperationException is thrown, even when the key is present.
      val __navArgs : PrileRaResultNavArgs?
      if (Parcelable::class.java.isAssignableFrom(PrileRaResultNavArgs::class.java) ||
          Serializable::class.java.isAssignableFrom(PrileRaResultNavArgs::class.java)) {
        __navArgs = bundle.get("navArgs") as PrileRaResultNavArgs?
      } else {
        throw UnsupportedOperationException(PrileRaResultNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__navArgs == null) {
        throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
      }
      return PrileRaResultFragmentArgs(__navArgs, __showNavBar, __showToolbar)
    }

    /** The same arguments from the view model's saved state (the destination's arguments). */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrileRaResultFragmentArgs {
      // contains tells the two failures apart: a key stored with a null value gets the non-null
      // message, and an absent key gets the missing-argument message.
      val navArgs = savedStateHandle.get<PrileRaResultNavArgs>("navArgs") ?: throw IllegalArgumentException(
          if (savedStateHandle.contains("navArgs")) "Argument \"navArgs\" is marked as non-null but was passed a null value."
          else "Required argument \"navArgs\" is missing and does not have an android:defaultValue")
      // Here too, a flag that is missing or stored as null becomes false.
      return PrileRaResultFragmentArgs(navArgs, savedStateHandle.get<Boolean>("showNavBar") ?: false,
          savedStateHandle.get<Boolean>("showToolbar") ?: false)
    }
  }
}

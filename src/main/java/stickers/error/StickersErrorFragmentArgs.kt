/*
 * Rebuilds the sticker error screen's arguments from a Bundle. navArgs is required and must be
 * non-null, while showNavBar and showToolbar each default to false when their key is absent, so a
 * bundle with only navArgs hides both bars. The checks run in a fixed order: presence of navArgs
 * first, then whether its type can be stored in a bundle at all, then null.
 */
package stickers.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorNavArgs
import java.io.Serializable

data class StickersErrorFragmentArgs(
    val navArgs: StickersErrorNavArgs,
    val showNavBar: Boolean,
    val showToolbar: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): StickersErrorFragmentArgs {
            // Needed before reading navArgs, which is a custom Parcelable or Serializable type
            // whose class must be found when the bundle unparcels.
            bundle.classLoader = StickersErrorFragmentArgs::class.java.classLoader
            val showNavBar : Boolean
            if (bundle.containsKey("showNavBar")) {
                showNavBar = bundle.getBoolean("showNavBar")
            } else {
                showNavBar = false
            }
            val showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            } else {
                showToolbar = false
            }
            // Checked before the type test, so a missing key reports as a missing argument.
            if (!bundle.containsKey("navArgs")) {
                throw IllegalArgumentException("Required argument \"navArgs\" is"
                    + " missing and does not have an android:defaultValue")
            }
            // The test is on the class, not on the stored value, so if StickersErrorNavArgs is
            // neither Parcelable nor Serializable every call throws; a Java enum passes because
            // every enum is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(StickersErrorNavArgs::class.java) &&
                    !Serializable::class.java.isAssignableFrom(StickersErrorNavArgs::class.java)) {
                throw UnsupportedOperationException(StickersErrorNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast is to a nullable type so a stored null reaches the explicit check below; a
            // value of another type throws ClassCastException here instead.
            val navArgs = bundle.get("navArgs") as StickersErrorNavArgs?
            if (navArgs == null) {
                throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
            }
            return StickersErrorFragmentArgs(navArgs, showNavBar, showToolbar)
        }
    }
}

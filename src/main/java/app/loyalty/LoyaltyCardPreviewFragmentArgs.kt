/*
 * Rebuilds the loyalty card preview arguments from a Bundle or from a SavedStateHandle. navArgs is
 * required. Both flags default to false when absent.
 */
package app.loyalty

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import java.io.Serializable
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle
import app.ui.MiscHelpers

data class LoyaltyCardPreviewFragmentArgs(
    val navArgs: LoyaltyCardPreviewNavArgs,
    val showNavBar: Boolean = false,
    val showToolbar: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyCardPreviewFragmentArgs {
            val showNavBar: Boolean
            // Unlike showToolbar, showNavBar's presence is checked through
            // MiscHelpers.hasBundleKey rather than containsKey. Its result alone decides whether
            // the stored value or false is used.
            if (MiscHelpers.hasBundleKey(
                    bundle,
                    "bundle",
                    LoyaltyCardPreviewFragmentArgs::class.java,
                    "showNavBar"
                )
            ) {
                showNavBar = bundle.getBoolean("showNavBar")
            } else {
                showNavBar = false
            }
            val showToolbar: Boolean
            if (bundle.containsKey("showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            } else {
                showToolbar = false
            }
            if (bundle.containsKey("navArgs")) {
                // The check is on the class itself, not on the stored value, so it gives the same
                // answer on every call for this type.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java) || Serializable::class.java.isAssignableFrom(
                        LoyaltyCardPreviewNavArgs::class.java
                    )
                ) {
                    // A key that is present but holds null is rejected here. A key that is absent
                    // is rejected further down, with a different message.
                    val navArgs = bundle.get("navArgs") as LoyaltyCardPreviewNavArgs?
                    if (navArgs == null) {
                        throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
                    }
                    return LoyaltyCardPreviewFragmentArgs(navArgs, showNavBar, showToolbar)
                } else {
                    throw UnsupportedOperationException(
                        LoyaltyCardPreviewNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Reached only when the navArgs key is absent, so a bundle without it can never
                // build these arguments.
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
        }

        /** The same arguments from the view model's saved state (where the fragment's arguments are). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyCardPreviewFragmentArgs {
            // Here a missing key and a null value throw the same exception, and either missing
            // flag falls back to false.
            val navArgs = savedStateHandle.get<LoyaltyCardPreviewNavArgs>("navArgs")
                ?: throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
            return LoyaltyCardPreviewFragmentArgs(navArgs, savedStateHandle.get<Boolean>("showNavBar") ?: false, savedStateHandle.get<Boolean>("showToolbar") ?: false)
        }
    }
}

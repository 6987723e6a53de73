/*
 * Rebuilds the dialog's navigation arguments from a Bundle. It checks that the required level is
 * present and defaults the optional flag. It throws an exception when the level is absent, null or
 * of an unsupported type.
 */
package app.loyalty.welcome

import android.os.Bundle
import android.os.Parcelable
import app.ui.MiscHelpers
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import java.io.Serializable

data class LoyaltyWelcomeDialogFragmentArgs(
    val loyaltyProgramLevel: LoyaltyLevel,
    val isDialog: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyWelcomeDialogFragmentArgs {
            // When the key check fails, isDialog falls back to true, so a bundle holding only
            // loyaltyProgramLevel yields isDialog = true.
            val _isDialog: Boolean =
                if (MiscHelpers.hasBundleKey(bundle, "bundle", LoyaltyWelcomeDialogFragmentArgs::class.java, "isDialog")) {
                    bundle.getBoolean("isDialog")
                } else {
                    true
                }
            if (!bundle.containsKey("loyaltyProgramLevel")) {
                throw IllegalArgumentException("Required argument \"loyaltyProgramLevel\" is missing and does not have an android:defaultValue")
            }
            // Enum classes are Serializable in Java, so this throws only for a level type that is
            // neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(LoyaltyLevel::class.java) &&
                !Serializable::class.java.isAssignableFrom(LoyaltyLevel::class.java)
            ) {
                throw UnsupportedOperationException(
                    LoyaltyLevel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of another type makes this cast throw ClassCastException, while a key
            // mapped to null passes the cast and is caught by the check below.
            @Suppress("UNCHECKED_CAST")
            val _loyaltyProgramLevel: LoyaltyLevel? =
                bundle.get("loyaltyProgramLevel") as LoyaltyLevel?
            if (_loyaltyProgramLevel == null) {
                throw IllegalArgumentException("Argument \"loyaltyProgramLevel\" is marked as non-null but was passed a null value.")
            }
            return LoyaltyWelcomeDialogFragmentArgs(_loyaltyProgramLevel, isDialog = _isDialog)
        }
    }
}

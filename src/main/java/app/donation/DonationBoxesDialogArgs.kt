/*
 * Holds the donation type argument for the boxes dialog and rebuilds it from a Bundle. fromBundle
 * needs three checks to pass: hasBundleKey must report the key, DonationType must be Parcelable or
 * Serializable, and the stored value must be non-null.
 */
package app.donation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import com.renneno.ecommerce.ui.modules.donation.DonationType
import java.io.Serializable

data class DonationBoxesDialogArgs(val givingAwayType: DonationType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DonationBoxesDialogArgs = bundle.run {
            if (MiscHelpers.hasBundleKey(this, "bundle", DonationBoxesDialogArgs::class.java, "givingAwayType")) {
                if (!Parcelable::class.java.isAssignableFrom(DonationType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DonationType::class.java))
                    throw UnsupportedOperationException("${DonationType::class.java.name} must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                // A key that is present but holds null fails here, with a message that differs
                // from the missing-key case. A value of another type fails the cast.
                val givingAwayType = get("givingAwayType") as DonationType? ?: throw IllegalArgumentException(
                    "Argument \"givingAwayType\" is marked as non-null but was passed a null value.")
                DonationBoxesDialogArgs(givingAwayType)
            } else throw IllegalArgumentException("Required argument \"givingAwayType\" is missing and does " +
                    "not have an android:defaultValue")
        }
    }
}

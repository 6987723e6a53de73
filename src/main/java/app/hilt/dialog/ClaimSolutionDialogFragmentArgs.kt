/*
 * Reads the single required claim-data argument of the claim solution dialog, either from a
 * navigation Bundle or from a SavedStateHandle. Both paths reject a missing or null value with
 * IllegalArgumentException.
 */
package app.hilt.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable

data class ClaimSolutionDialogFragmentArgs(
    val rmaClaimData: RmaClaimData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimSolutionDialogFragmentArgs {
            // Gives the bundle this class's loader before reading, so the stored Parcelable or
            // Serializable can be rebuilt with the app's classes.
            bundle.classLoader = ClaimSolutionDialogFragmentArgs::class.java.classLoader
            val __rmaClaimData : RmaClaimData?
            if (bundle.containsKey("rmaClaimData")) {
                if (Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                    // The cast fails with ClassCastException if the key holds a value of another
                    // type.
                    __rmaClaimData = bundle.get("rmaClaimData") as RmaClaimData?
                } else {
                    throw UnsupportedOperationException(RmaClaimData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is refused, just as an absent key is
                // refused below.
                if (__rmaClaimData == null) {
                    throw IllegalArgumentException("Argument \"rmaClaimData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rmaClaimData\" is missing and does not have an android:defaultValue")
            }
            return ClaimSolutionDialogFragmentArgs(__rmaClaimData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClaimSolutionDialogFragmentArgs {
            // Unlike fromBundle, this path does not tell an absent key from a stored null; both
            // give the same message.
            val __rmaClaimData = savedStateHandle.get<RmaClaimData>("rmaClaimData")
                ?: throw IllegalArgumentException("Argument \"rmaClaimData\" is marked as non-null but was passed a null value.")
            return ClaimSolutionDialogFragmentArgs(__rmaClaimData)
        }
    }
}

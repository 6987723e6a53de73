/*
 * Holds a fragment's navigation arguments and rebuilds them from either a Bundle or a
 * SavedStateHandle. rmaClaimData is required, while showToolbar and showNavBar fall back to false
 * when absent. Both factories produce the same three-field value, but they check the stored claim
 * data with different strictness.
 */
package app.ui.rmareason

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable

data class ClaimReasonFragmentArgs(
    val rmaClaimData: RmaClaimData,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimReasonFragmentArgs {
            // Sets the class loader before reading, so a parcelled RmaClaimData can be
            // unmarshalled with the app's classes.
            bundle.setClassLoader(ClaimReasonFragmentArgs::class.java.classLoader)
            val __showToolbar : Boolean
            // A missing key falls back to false. For example, a bundle that holds only
            // rmaClaimData and showToolbar=true yields (data, true, false).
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
            // A missing key and a stored null raise IllegalArgumentException with different
            // messages.
            if (!bundle.containsKey("rmaClaimData")) {
                throw IllegalArgumentException("Required argument \"rmaClaimData\" is missing and does not have an android:defaultValue")
            } else {
                val __rmaClaimData : RmaClaimData?
                if (Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    __rmaClaimData = bundle.get("rmaClaimData") as RmaClaimData?
                } else {
                    throw UnsupportedOperationException(RmaClaimData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__rmaClaimData == null) {
                    throw IllegalArgumentException("Argument \"rmaClaimData\" is marked as non-null but was passed a null value.")
                }
                return ClaimReasonFragmentArgs(__rmaClaimData, __showToolbar, __showNavBar)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClaimReasonFragmentArgs {
            // Here a missing key and a null value end in the same exception, and no Parcelable or
            // Serializable check is made.
            val rmaClaimData = savedStateHandle.get<RmaClaimData>("rmaClaimData")
                ?: throw IllegalArgumentException("Argument \"rmaClaimData\" is marked as non-null but was passed a null value.")
            return ClaimReasonFragmentArgs(rmaClaimData, savedStateHandle.get<Boolean>("showToolbar") ?: false, savedStateHandle.get<Boolean>("showNavBar") ?: false)
        }
    }
}

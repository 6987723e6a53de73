/*
 * Holds and restores the claim bank screen's arguments: the required claim data plus two optional
 * flags that default to false. fromBundle checks each key before reading it and throws
 * IllegalArgumentException when the claim data is missing or null. fromSavedStateHandle does the
 * same from a SavedStateHandle, where absent flags also fall back to false.
 */
package claim

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable

data class ClaimBankFragmentArgs(
    val rmaClaimData: RmaClaimData,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimBankFragmentArgs {
            val showToolbar: Boolean
            // Presence of this flag is decided by MiscHelpers.hasBundleKey rather than
            // containsKey; false is used when that helper reports no key.
            if (MiscHelpers.hasBundleKey(bundle, "bundle", ClaimBankFragmentArgs::class.java, "showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            } else {
                showToolbar = false
            }
            val showNavBar: Boolean
            if (bundle.containsKey("showNavBar")) {
                showNavBar = bundle.getBoolean("showNavBar")
            } else {
                showNavBar = false
            }
            if (!bundle.containsKey("rmaClaimData")) {
                throw IllegalArgumentException("Required argument \"rmaClaimData\" is missing and does not have an android:defaultValue")
            }
            // This class-level check runs before the value is read. If RmaClaimData implements
            // neither interface, UnsupportedOperationException is thrown even when the key exists.
            if (!Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java) &&
                !Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                throw UnsupportedOperationException("${RmaClaimData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails here.
            val rmaClaimData = bundle.get("rmaClaimData") as RmaClaimData?
                ?: throw IllegalArgumentException("Argument \"rmaClaimData\" is marked as non-null but was passed a null value.")
            return ClaimBankFragmentArgs(rmaClaimData, showToolbar, showNavBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClaimBankFragmentArgs {
            val rmaClaimData = savedStateHandle.get<RmaClaimData>("rmaClaimData")
                ?: throw IllegalArgumentException("Argument \"rmaClaimData\" is marked as non-null but was passed a null value.")
            return ClaimBankFragmentArgs(rmaClaimData, savedStateHandle.get<Boolean>("showToolbar") ?: false,
                savedStateHandle.get<Boolean>("showNavBar") ?: false)
        }
    }
}

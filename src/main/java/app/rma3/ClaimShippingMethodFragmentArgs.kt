/*
 * Holds the arguments of the claim shipping method screen and rebuilds them from either a
 * navigation Bundle or a SavedStateHandle. Both paths require the claim data and throw
 * IllegalArgumentException when it is missing or null. The two display flags fall back to false
 * when they are absent.
 */
package app.rma3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable

public data class ClaimShippingMethodFragmentArgs(
    public val rmaClaimData: RmaClaimData,
    public val showToolbar: Boolean = false,
    public val showNavBar: Boolean = false,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ClaimShippingMethodFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's RmaClaimData class.
            bundle.setClassLoader(ClaimShippingMethodFragmentArgs::class.java.classLoader)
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
            val __rmaClaimData : RmaClaimData?
            if (bundle.containsKey("rmaClaimData")) {
                // This check depends only on the RmaClaimData type, so it gives the same result on
                // every call. If RmaClaimData is neither Parcelable nor Serializable, reading the
                // argument fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                    // A key stored with a null value still passes containsKey, so the null check
                    // below is still needed.
                    __rmaClaimData = bundle.get("rmaClaimData") as RmaClaimData?
                } else {
                    throw UnsupportedOperationException(RmaClaimData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__rmaClaimData == null) {
                    throw IllegalArgumentException("""Argument "rmaClaimData" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rmaClaimData\" is missing and does not have an android:defaultValue")
            }
            return ClaimShippingMethodFragmentArgs(__rmaClaimData, __showToolbar, __showNavBar)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClaimShippingMethodFragmentArgs {
            // Unlike fromBundle, a missing key and a stored null end in the same exception here.
            val __rmaClaimData = savedStateHandle.get<RmaClaimData>("rmaClaimData")
                ?: throw IllegalArgumentException("Argument \"rmaClaimData\" is marked as non-null but was passed a null value.")
            // A flag that is absent or saved as null falls back to false; for example, no
            // showNavBar entry gives false.
            return ClaimShippingMethodFragmentArgs(__rmaClaimData, savedStateHandle.get<Boolean>("showToolbar") ?: false,
                savedStateHandle.get<Boolean>("showNavBar") ?: false)
        }
    }
}

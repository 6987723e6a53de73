/*
 * Rebuilds the TelnoBex screen's navigation arguments from a Bundle or a SavedStateHandle.
 * rmaClaimData is required and both flags default to false. The Bundle path repeats the
 * return-store arguments' checks, while the SavedStateHandle path is shorter and treats missing
 * and null values the same way.
 */
package telnobex

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimData
import java.io.Serializable

data class TelnoBexFragmentArgs(
    val rmaClaimData: RmaClaimData,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelnoBexFragmentArgs {
            val hasShowToolbar = MiscHelpers.hasBundleKey(bundle, "bundle", TelnoBexFragmentArgs::class.java, "showToolbar")
            val __showToolbar : Boolean
            if (hasShowToolbar) {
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
            // A missing key throws the missing-argument error, and a key holding null is rejected
            // only after the type check has passed.
            if (bundle.containsKey("rmaClaimData")) {
                if (Parcelable::class.java.isAssignableFrom(RmaClaimData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RmaClaimData::class.java)) {
                    var __rmaClaimData = bundle.get("rmaClaimData") as RmaClaimData?
                    if (__rmaClaimData == null) throw IllegalArgumentException("Argument \"rmaClaimData\" is marked as non-null but was passed a null value.")
                    return TelnoBexFragmentArgs(rmaClaimData = __rmaClaimData, showToolbar =
                            __showToolbar, showNavBar = __showNavBar)
                } else {
                    throw UnsupportedOperationException(RmaClaimData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rmaClaimData\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TelnoBexFragmentArgs {
            // get returns null both for an absent key and for a stored null, so both cases throw
            // this same null-value message, and this path produces no type-check or missing-key
            // error.
            val rmaClaimData = savedStateHandle.get<RmaClaimData>("rmaClaimData")
                ?: throw IllegalArgumentException("Argument \"rmaClaimData\" is marked as non-null but was passed a null value.")
            // A flag that is absent or stored as null becomes false; for example, a handle with
            // only showNavBar=true gives showToolbar=false and showNavBar=true.
            return TelnoBexFragmentArgs(rmaClaimData, savedStateHandle.get<Boolean>("showToolbar") ?: false, savedStateHandle.get<Boolean>("showNavBar") ?: false)
        }
    }
}

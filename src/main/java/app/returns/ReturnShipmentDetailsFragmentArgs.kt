/*
 * Typed navigation arguments for the return shipment details screen: a required return data object
 * and two boolean flags that default to false. The arguments can be rebuilt from a navigation
 * Bundle or from a SavedStateHandle. Both paths fail with IllegalArgumentException when the return
 * data is null, and fromBundle also fails when the key is missing.
 */
package app.returns

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.io.Serializable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.ui.MiscHelpers

data class ReturnShipmentDetailsFragmentArgs(
    val rmaReturnData: RmaReturnData,
    val showNavBar: Boolean = false,
    val showToolbar: Boolean = false,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnShipmentDetailsFragmentArgs {
            // showNavBar is read only when MiscHelpers.hasBundleKey accepts the key. showToolbar
            // is read only when the bundle contains its key. Otherwise each stays false, the same
            // as the constructor defaults.
            var showNavBar = false
            if (MiscHelpers.hasBundleKey(
                    bundle,
                    "bundle",
                    ReturnShipmentDetailsFragmentArgs::class.java,
                    "showNavBar"
                )
            ) {
                showNavBar = bundle.getBoolean("showNavBar")
            }
            var showToolbar = false
            if (bundle.containsKey("showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            }
            // An absent key and a key holding null give different errors. The absent key fails
            // here, and the null value fails in the read below.
            if (!bundle.containsKey("rmaReturnData")) {
                throw IllegalArgumentException("Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue")
            }
            // The type check runs before the value is read. If the class implements neither
            // interface, the call throws UnsupportedOperationException even when the bundle holds
            // a value.
            if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java) ||
                Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)
            ) {
                val rmaReturnData =
                    bundle["rmaReturnData"] as RmaReturnData? ?: throw IllegalArgumentException(
                        "Argument \"rmaReturnData\" is marked as non-null but was passed a null value."
                    )
                return ReturnShipmentDetailsFragmentArgs(
                    rmaReturnData = rmaReturnData,
                    showNavBar = showNavBar,
                    showToolbar = showToolbar,
                )
            } else {
                throw UnsupportedOperationException(RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        /** The arguments from the view model's saved state (declared nowhere; written from the view model's call, as fromBundle reads them). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReturnShipmentDetailsFragmentArgs {
            // On this path a missing entry and a null entry both produce the same null-value
            // error. Absent flags fall back to false.
            val rmaReturnData = savedStateHandle.get<RmaReturnData>("rmaReturnData")
                ?: throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
            return ReturnShipmentDetailsFragmentArgs(rmaReturnData, savedStateHandle.get<Boolean>("showNavBar") ?: false,
                savedStateHandle.get<Boolean>("showToolbar") ?: false)
        }
    }
}

/*
 * Holds the return shipping method screen's arguments and rebuilds them from a Bundle or a
 * SavedStateHandle. rmaReturnData is required in both cases, while showNavBar and showToolbar
 * default to false when absent. The two readers check different things: fromBundle tests for the
 * key and for the class's serialization interface first, while fromSavedStateHandle only rejects a
 * missing or null value.
 */
package returns.shipping.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.io.Serializable

data class ReturnShippingMethodFragmentArgs(
    @JvmField
    val rmaReturnData: RmaReturnData,
    @JvmField
    val showNavBar: Boolean = false,
    @JvmField
    val showToolbar: Boolean = false
    ) : NavArgs{
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): ReturnShippingMethodFragmentArgs {
                // This is set before reading, so a Parcelable or Serializable payload is loaded
                // with this class's loader.
                bundle.classLoader = ReturnShippingMethodFragmentArgs::class.java.classLoader
                val showNavBar: Boolean
                val showToolbar: Boolean
                if (bundle.containsKey("showNavBar")) {
                    showNavBar = bundle.getBoolean("showNavBar")
                } else {
                    showNavBar = false
                }
                if (bundle.containsKey("showToolbar")) {
                    showToolbar = bundle.getBoolean("showToolbar")
                } else {
                    showToolbar = false
                }
                // Absence of the key and an explicit null are reported with different messages.
                if (!bundle.containsKey("rmaReturnData")) {
                    throw IllegalArgumentException("Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue")
                }
                val rmaReturnData: RmaReturnData?
                if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java) || Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                    rmaReturnData = bundle.get("rmaReturnData") as RmaReturnData?
                } else {
                    throw UnsupportedOperationException(RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (rmaReturnData == null) {
                    throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
                }
                return ReturnShippingMethodFragmentArgs(rmaReturnData, showNavBar, showToolbar)
            }

            /** The same arguments from the view model's saved state (the destination's arguments). */
            @JvmStatic
            fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReturnShippingMethodFragmentArgs {
                // A missing key and a stored null both give null here, so both end in this same
                // exception.
                val rmaReturnData = savedStateHandle.get<RmaReturnData>("rmaReturnData")
                    ?: throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
                // A missing or null flag falls back to false instead of throwing.
                return ReturnShippingMethodFragmentArgs(rmaReturnData, savedStateHandle.get<Boolean>("showNavBar") ?: false,
                    savedStateHandle.get<Boolean>("showToolbar") ?: false)
            }
        }
    }

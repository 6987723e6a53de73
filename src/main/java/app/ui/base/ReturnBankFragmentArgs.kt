/*
 * Holds the return bank screen's arguments and rebuilds them from either a navigation Bundle or a
 * SavedStateHandle. Both paths require the return data and throw IllegalArgumentException when it
 * is missing or null. The two display flags fall back to false when absent.
 */
package app.ui.base

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.io.Serializable

data class ReturnBankFragmentArgs(
    val rmaReturnData: RmaReturnData,
    val showNavBar: Boolean = false,
    val showToolbar: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnBankFragmentArgs {
            // Sets the class loader before any read so the Bundle can unmarshal RmaReturnData, an
            // app class.
            bundle.classLoader = ReturnBankFragmentArgs::class.java.classLoader
            return ReturnBankFragmentArgs(
                rmaReturnData = if (bundle.containsKey("rmaReturnData")) {
                    // This check runs only when the key exists. A type that is neither Parcelable
                    // nor Serializable fails with UnsupportedOperationException before the value
                    // is read.
                    if (!Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java) &&
                        !Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // A key that is present but holds null gets its own message, separate from a
                    // missing key.
                    bundle.get("rmaReturnData") as RmaReturnData?
                        ?: throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
                } else {
                    // A missing key fails because the data has no default, unlike the two flags.
                    throw IllegalArgumentException("Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue")
                },
                showNavBar = bundle.containsKey("showNavBar") && bundle.getBoolean("showNavBar"),
                showToolbar = bundle.containsKey("showToolbar") && bundle.getBoolean("showToolbar")
            )
        }

        /** The return's data from the view model's saved state (declared nowhere; written from the view model's call). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReturnBankFragmentArgs {
            // Here a missing key and a stored null both end in the same null-value error.
            val rmaReturnData = savedStateHandle.get<RmaReturnData>("rmaReturnData")
                ?: throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
            // A missing or null flag becomes false, matching the constructor defaults.
            return ReturnBankFragmentArgs(rmaReturnData, savedStateHandle.get<Boolean>("showNavBar") ?: false,
                savedStateHandle.get<Boolean>("showToolbar") ?: false)
        }
    }
}

/*
 * Rebuilds the return-store screen's navigation arguments from either a Bundle or a
 * SavedStateHandle. Both paths default the two flags to false when their keys are absent. Both
 * require rmaReturnData: they throw IllegalArgumentException when it is missing or null, and
 * UnsupportedOperationException when RmaReturnData is neither Parcelable nor Serializable.
 */
package presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.io.Serializable

data class ReturnStoreFragmentArgs(
    val rmaReturnData: RmaReturnData,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnStoreFragmentArgs {
            // MiscHelpers.hasBundleKey decides whether showToolbar is present, and when it reports
            // false the flag stays false.
            val hasShowToolbar = MiscHelpers.hasBundleKey(bundle, "bundle", ReturnStoreFragmentArgs::class.java, "showToolbar")
            val __showToolbar : Boolean
            if (hasShowToolbar) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            val __showNavBar : Boolean
            // getBoolean also returns false for a missing key, so this check only makes the
            // default explicit.
            if (bundle.containsKey("showNavBar")) {
                __showNavBar = bundle.getBoolean("showNavBar")
            } else {
                __showNavBar = false
            }
            if (bundle.containsKey("rmaReturnData")) {
                // The type check runs only after the key is found, so a missing argument reports
                // the missing-key error and never the type error.
                if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                    // A key holding null passes containsKey but is rejected on the next line,
                    // while a non-null value of another type throws ClassCastException from this
                    // cast.
                    var __rmaReturnData = bundle.get("rmaReturnData") as RmaReturnData?
                    if (__rmaReturnData == null) throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
                    return ReturnStoreFragmentArgs(rmaReturnData = __rmaReturnData, showToolbar =
                            __showToolbar, showNavBar = __showNavBar)
                } else {
                    throw UnsupportedOperationException(RmaReturnData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Unlike fromBundle, this path treats a flag key that is present but holds null as an
         * error instead of defaulting it to false; only an absent key gives false.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReturnStoreFragmentArgs {
            val __showToolbar : Boolean?
            if (savedStateHandle.contains("showToolbar")) {
                __showToolbar = savedStateHandle["showToolbar"]
                if (__showToolbar == null) {
                    throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
                }
            } else {
                __showToolbar = false
            }
            val __showNavBar : Boolean?
            if (savedStateHandle.contains("showNavBar")) {
                __showNavBar = savedStateHandle["showNavBar"]
                if (__showNavBar == null) {
                    throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
                }
            } else {
                __showNavBar = false
            }
            val __rmaReturnData : RmaReturnData?
            if (savedStateHandle.contains("rmaReturnData")) {
                // The type check comes before the read, so an unsupported RmaReturnData fails even
                // when a value is stored.
                if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                    __rmaReturnData = savedStateHandle.get<RmaReturnData?>("rmaReturnData")
                } else {
                    throw UnsupportedOperationException(RmaReturnData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__rmaReturnData == null) {
                    throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue")
            }
            // Example: a handle holding only rmaReturnData yields showToolbar=false and
            // showNavBar=false.
            return ReturnStoreFragmentArgs(__rmaReturnData, __showToolbar, __showNavBar)
        }
    }
}

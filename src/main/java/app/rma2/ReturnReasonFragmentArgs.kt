/*
 * Typed navigation arguments holding the return data plus two flags, showToolbar and showNavBar.
 * fromBundle rebuilds an instance from a Bundle: both flags default to false when their keys are
 * absent, and rmaReturnData must be present and non-null. equals, hashCode and toString compare
 * and print all three values.
 */
package app.rma2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import app.ui.MiscHelpers
import java.io.Serializable

class ReturnReasonFragmentArgs(
        val rmaReturnData: RmaReturnData,
        val showToolbar: Boolean,
        val showNavBar: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnReasonFragmentArgs) return false
        if (rmaReturnData != other.rmaReturnData) return false
        if (showToolbar != other.showToolbar) return false
        if (showNavBar != other.showNavBar) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rmaReturnData.hashCode()
        result = 31 * result + showToolbar.hashCode()
        result = 31 * result + showNavBar.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReturnReasonFragmentArgs(" +
            "rmaReturnData=$rmaReturnData, " +
            "showToolbar=$showToolbar, " +
            "showNavBar=$showNavBar)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnReasonFragmentArgs {
            // The presence of the toolbar flag is checked through MiscHelpers.hasBundleKey, while
            // the nav bar flag below uses containsKey directly.
            val showToolbar = if (MiscHelpers.hasBundleKey(bundle, "bundle", ReturnReasonFragmentArgs::class.java, "showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else {
                false
            }
            val showNavBar = if (bundle.containsKey("showNavBar")) {
                bundle.getBoolean("showNavBar")
            } else {
                false
            }
            // A missing key fails here before any type check, so its message differs from that for
            // a key that is present with a null value, which is rejected further down.
            if (!bundle.containsKey("rmaReturnData")) {
                throw IllegalArgumentException("Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue")
            }
            val rmaReturnData: RmaReturnData?
            if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java)
                || Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)
            ) {
                // Bundle.get returns an untyped value that is cast to the nullable type, so a
                // stored value of another type throws ClassCastException here.
                rmaReturnData = bundle.get("rmaReturnData") as RmaReturnData?
            } else {
                throw UnsupportedOperationException(RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (rmaReturnData == null) {
                throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
            }
            return ReturnReasonFragmentArgs(rmaReturnData, showToolbar, showNavBar)
        }
    }
}

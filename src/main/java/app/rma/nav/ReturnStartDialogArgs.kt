/*
 * Rebuilds return-start dialog arguments from a Bundle. rmaReturnData is required and non-null,
 * while isDialog defaults to true when absent.
 */
package app.rma.nav

import app.ui.MiscHelpers
import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReturnStartDialogArgs(
    val rmaReturnData: RmaReturnData,
    val isDialog: Boolean
) : NavArgs {
    /**
     * The printed name is ReturnStartDialogFragmentArgs rather than this class's name, so logs
     * contain that text.
     */
    override fun toString(): String =
        "ReturnStartDialogFragmentArgs(rmaReturnData=$rmaReturnData, isDialog=$isDialog)"

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnStartDialogArgs {
            var isDialog: Boolean = true
            // isDialog is read only when hasBundleKey confirms its key; otherwise it stays true.
            if (MiscHelpers.hasBundleKey(bundle, "bundle", ReturnStartDialogArgs::class.java, "isDialog")) isDialog = bundle.getBoolean("isDialog")
            else isDialog = true
            val rmaReturnData : RmaReturnData?
            if (!bundle.containsKey("rmaReturnData")) {
                throw IllegalArgumentException(    "Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue"    )
            }
            // The key is checked for presence before the type check. A stored null casts to null,
            // which the following check turns into IllegalArgumentException.
            if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java) || Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                rmaReturnData = bundle.get("rmaReturnData") as RmaReturnData?
            } else throw UnsupportedOperationException(RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            if (rmaReturnData == null) {
                throw IllegalArgumentException( "Argument \"rmaReturnData\" is marked as non-null but was passed a null value.")
            }
            return ReturnStartDialogArgs(rmaReturnData, isDialog)
        }
    }

}

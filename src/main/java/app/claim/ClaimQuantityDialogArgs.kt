/*
 * Holds and parses a claim quantity dialog's navigation arguments: a required productSku and an
 * isDialog flag that defaults to true. fromBundle reads isDialog only when
 * MiscHelpers.hasBundleKey reports it, and otherwise keeps true. It then requires productSku to be
 * present and non-null and throws IllegalArgumentException in either failure case.
 */
package app.claim

import android.os.Bundle
import app.ui.MiscHelpers
import androidx.navigation.NavArgs

data class ClaimQuantityDialogArgs(
    val productSku: String,
    val isDialog: Boolean = true
) : NavArgs {

    override fun toString(): String =
        "ClaimQuantityDialogFragmentArgs(productSku=$productSku, isDialog=$isDialog)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimQuantityDialogArgs {
            var isDialog : Boolean
            isDialog =
                if (MiscHelpers.hasBundleKey(
                        bundle,
                        "bundle",
                        ClaimQuantityDialogArgs::class.java,
                        "isDialog"
                    )
                ) {
                    bundle.getBoolean("isDialog")
                } else {
                    true
                }
            // A missing key and a key stored with a null value both throw, but with different
            // messages, so the message shows which case happened.
            return if (bundle.containsKey("productSku")) {
                val productSku: String? = bundle.getString("productSku")
                if (productSku != null) {
                    ClaimQuantityDialogArgs(productSku, isDialog)
                } else {
                    throw IllegalArgumentException("Argument \"productSku\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

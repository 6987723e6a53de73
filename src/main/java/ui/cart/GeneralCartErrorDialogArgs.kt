/*
 * Rebuilds the cart error dialog's navigation arguments from a Bundle. errorMessage must be
 * present and non-null, or an IllegalArgumentException is thrown. isDialog defaults to true and
 * isBackMode to false when their keys are absent.
 */
package ui.cart

import android.os.Bundle
import app.ui.MiscHelpers
import androidx.navigation.NavArgs

data class GeneralCartErrorDialogArgs(
    val errorMessage: String,
    val isDialog: Boolean,
    val isBackMode: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeneralCartErrorDialogArgs {
            val isDialog: Boolean
            // Presence of isDialog is checked through the helper, not containsKey. If the key is
            // missing, true is used.
            if (MiscHelpers.hasBundleKey(bundle, "bundle", GeneralCartErrorDialogArgs::class.java, "isDialog")) {
                isDialog = bundle.getBoolean("isDialog")
            } else {
                isDialog = true
            }
            val errorMessage: String
            if (bundle.containsKey("errorMessage")) {
                errorMessage = bundle.getString("errorMessage")
                    ?: throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            val isBackMode = bundle.containsKey("isBackMode") && bundle.getBoolean("isBackMode")
            return GeneralCartErrorDialogArgs(errorMessage, isDialog, isBackMode)
        }
    }
}

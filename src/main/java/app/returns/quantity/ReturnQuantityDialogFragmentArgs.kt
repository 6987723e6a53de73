/*
 * Rebuilds the return-quantity dialog's arguments from a Bundle. productSku is required and must
 * be non-null, while isDialog falls back to true when it is absent.
 */
package app.returns.quantity

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class ReturnQuantityDialogFragmentArgs(
    val productSku: String,
    val isDialog: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnQuantityDialogFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(ReturnQuantityDialogFragmentArgs::class.java.classLoader)
            val tmp_isDialog : Boolean
            // containsKey tells an absent flag from a stored false, because getBoolean returns
            // false in both cases.
            if (bundle.containsKey("isDialog")) {
                tmp_isDialog = bundle.getBoolean("isDialog")
            } else {
                tmp_isDialog = true
            }
            val tmp_productSku : String?
            if (bundle.containsKey("productSku")) {
                tmp_productSku = bundle.getString("productSku")
                // getString returns null for a stored null, and that is rejected like a missing
                // SKU.
                if (tmp_productSku == null) {
                    throw IllegalArgumentException("Argument \"productSku\" is marked as non-null but was passed a null value.")
                }
            } else {
                // productSku has no default, so its absence throws IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue")
            }

            return ReturnQuantityDialogFragmentArgs(
                productSku = tmp_productSku,
                isDialog = tmp_isDialog,
            )
        }
    }
}

/*
 * Navigation arguments for the receipt error dialog, rebuilt from a Bundle by fromBundle.
 * errorMessage must be present as a key but may hold null, while showNavBar and showToolbar fall
 * back to false when absent.
 */
package app.navigation2

import android.os.Bundle

import androidx.annotation.Keep

import androidx.navigation.NavArgs

@Keep
public data class ReceiptErrorDialogFragmentArgs(
    public val errorMessage: String?,
    public val showNavBar: Boolean = false,
    public val showToolbar: Boolean = false,
) : NavArgs {
    public companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ReceiptErrorDialogFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(ReceiptErrorDialogFragmentArgs::class.java.classLoader)
            val __showNavBar : Boolean
            if (bundle.containsKey("showNavBar")) {
                __showNavBar = bundle.getBoolean("showNavBar")
            } else {
                __showNavBar = false
            }
            val __showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            // Only the key's presence is checked, not its value, so a bundle that holds
            // errorMessage as null still succeeds.
            if (bundle.containsKey("errorMessage")) {
                val errorMessage : String?
                errorMessage = bundle.getString("errorMessage")
                return ReceiptErrorDialogFragmentArgs(errorMessage, __showNavBar, __showToolbar)
            } else {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

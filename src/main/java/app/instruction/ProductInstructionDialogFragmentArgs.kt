/*
 * Holds the navigation arguments of the product instruction dialog and rebuilds them from a Bundle
 * or a SavedStateHandle. Both factories end in fromBundle, which checks every required key and
 * fails fast with IllegalArgumentException.
 */
package app.instruction

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductInstructionDialogFragmentArgs(
    val productSku: String,
    val sex: String,
    val isFuel: Boolean,
    val isShoe: Boolean,
    val isAccessory: Boolean,
    val isDialog: Boolean = true
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInstructionDialogFragmentArgs {
            // Sets the class loader before any read so that the bundle is unparcelled with this
            // app's classes.
            bundle.setClassLoader(ProductInstructionDialogFragmentArgs::class.java.classLoader)
            // isDialog is the one optional argument; when it is absent it defaults to true, as in
            // the constructor.
            val isDialog: Boolean
            if (bundle.containsKey("isDialog")) {
                isDialog = bundle.getBoolean("isDialog")
            } else {
                isDialog = true
            }
            // Presence is checked before reading because getString and getBoolean return null or
            // false for missing keys, which would hide the error.
            if (!bundle.containsKey("productSku")) {
                throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue")
            }

            // A key that exists but holds null is rejected with its own message.
            val productSku: String = bundle.getString("productSku") ?: throw IllegalArgumentException("Argument \"productSku\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("sex")) {
                throw IllegalArgumentException("Required argument \"sex\" is missing and does not have an android:defaultValue")
            }
            val sex: String = bundle.getString("sex") ?: throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("isFuel")) {
                throw IllegalArgumentException("Required argument \"isFuel\" is missing and does not have an android:defaultValue")
            }
            val isFuel: Boolean = bundle.getBoolean("isFuel")
            if (!bundle.containsKey("isShoe")) {
                throw IllegalArgumentException("Required argument \"isShoe\" is missing and does not have an android:defaultValue")
            }
            val isShoe: Boolean = bundle.getBoolean("isShoe")

            if (!bundle.containsKey("isAccessory")) {
                throw IllegalArgumentException("Required argument \"isAccessory\" is missing and does not have an android:defaultValue")
            }

            return ProductInstructionDialogFragmentArgs(
                productSku,
                sex,
                isFuel,
                isShoe,
                bundle.getBoolean("isAccessory"),
                isDialog)
        }

        /**
         * Copies every saved key and value into a Bundle and validates it through fromBundle.
         * bundleOf throws for value types that a Bundle cannot hold.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductInstructionDialogFragmentArgs =
            fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }
}

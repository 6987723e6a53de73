/*
 * Rebuilds the RMA details arguments from a Bundle or a SavedStateHandle. rmaId is required, and
 * each Boolean falls back to false when its key is absent.
 */
package app.rma.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class RmaDetailsFragmentArgs(
    val rmaId: String,
    val isInStoreRma: Boolean,
    val isFromRmaStoreSuccess: Boolean,
    val showToolbar: Boolean,
    val showNavBar: Boolean
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RmaDetailsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(RmaDetailsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("rmaId")) {
                val rmaId: String
                // If the key exists but its value is null, this throws IllegalArgumentException.
                rmaId = bundle.getString("rmaId") ?: throw IllegalArgumentException("Argument \"rmaId\" is marked as non-null but was passed a null value.")
                // A bundle holding only rmaId yields all four flags false.
                val isInStoreRma: Boolean = if (bundle.containsKey("isInStoreRma")) bundle.getBoolean("isInStoreRma") else false
                val isFromRmaStoreSuccess: Boolean = if (bundle.containsKey("isFromRmaStoreSuccess")) bundle.getBoolean("isFromRmaStoreSuccess") else false
                val showToolbar: Boolean = if (bundle.containsKey("showToolbar")) bundle.getBoolean("showToolbar") else false
                val showNavBar: Boolean = if (bundle.containsKey("showNavBar")) bundle.getBoolean("showNavBar") else false
                return RmaDetailsFragmentArgs(rmaId, isInStoreRma, isFromRmaStoreSuccess, showToolbar, showNavBar)
            }
            // This is reached only when the rmaId key is missing altogether.
            throw IllegalArgumentException("Required argument \"rmaId\" is missing and does not have an android:defaultValue")
        }

        /** The same arguments as the view model's saved state holds them. */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): RmaDetailsFragmentArgs =
                fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }
}

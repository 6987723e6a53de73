/*
 * Rebuilds the RMA products screen's arguments from a Bundle, or from a SavedStateHandle by first
 * copying every key into a new Bundle. rmaId is required and must not be null; the three booleans
 * default to false when absent.
 */
package app.ui.rma

import android.os.Bundle
import androidx.navigation.NavArgs

data class RmaProductsFragmentArgs(
    val rmaId: String,
    val showToolbar: Boolean,
    val showNavBar: Boolean,
    val isInStoreRma: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RmaProductsFragmentArgs {
            val __rmaId: String
            val __showToolbar: Boolean
            val __showNavBar: Boolean
            val __isInStoreRma: Boolean
            // This is set before any read so that the bundle unpacks stored values with this
            // class's loader.
            bundle.setClassLoader(RmaProductsFragmentArgs::class.java.classLoader)
            __showToolbar = if (bundle.containsKey("showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else {
                false
            }
            __showNavBar = if (bundle.containsKey("showNavBar")) {
                bundle.getBoolean("showNavBar")
            } else {
                false
            }
            // A missing rmaId and an rmaId stored as null both throw IllegalArgumentException, so
            // a Bundle without a usable rmaId never produces arguments.
            if (bundle.containsKey("rmaId")) {
                __rmaId = bundle.getString("rmaId")
                    ?: throw IllegalArgumentException("Argument \"rmaId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"rmaId\" is missing and does not have an android:defaultValue")
            }
            // isInStoreRma is read after rmaId, so a missing rmaId throws before this key is
            // checked.
            __isInStoreRma = if (bundle.containsKey("isInStoreRma")) {
                bundle.getBoolean("isInStoreRma")
            } else {
                false
            }
            return RmaProductsFragmentArgs(__rmaId, __showToolbar, __showNavBar, __isInStoreRma)
        }

        /** The same arguments as the view model's saved state holds them. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): RmaProductsFragmentArgs =
            fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }
}

/*
 * Holds one required token and two display flags as navigation arguments, and rebuilds them from a
 * Bundle or a SavedStateHandle. fromSavedStateHandle copies every entry into a Bundle and hands it
 * to fromBundle. fromBundle defaults both flags to false and throws when token is absent or null.
 * equals, hashCode and toString all use the same three fields.
 */
package app.ui.compose3

import android.os.Bundle
import androidx.navigation.NavArgs as NavigationArgs
import app.ui.MiscHelpers
import app.ui.avatar.hashCombine

class StudentSuccessFragmentArgs(
    val token: String,
    val showNavBar: Boolean,
    val showToolbar: Boolean
) : NavigationArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentSuccessFragmentArgs) return false
        // Equality compares all three fields in order.
        if (token != other.token) return false
        if (showNavBar != other.showNavBar) return false
        return showToolbar == other.showToolbar
    }

    override fun hashCode(): Int {
        // Feeds the token hash times 31, the constant 31 and showNavBar into hashCombine, then
        // adds showToolbar's hash. Equal instances give identical inputs, so they hash alike.
        val combined = hashCombine(token.hashCode() * 31, 31, showNavBar)
        return showToolbar.hashCode() + combined
    }

    override fun toString(): String {
        return StringBuilder("StudentSuccessFragmentArgs(token=").append(token).append(", showNavBar=").append(showNavBar).append(", showToolbar=")
            .append(showToolbar).append(")").toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudentSuccessFragmentArgs {
            var showNavBar = false
            val token: String
            var showToolbar = false
            // Whether showNavBar is present is decided by MiscHelpers.hasBundleKey, while
            // showToolbar and token use Bundle.containsKey directly. A flag that is absent stays
            // false.
            if (MiscHelpers.hasBundleKey(bundle, "bundle", StudentSuccessFragmentArgs::class.java, "showNavBar")) {
                showNavBar = bundle.getBoolean("showNavBar")
            }
            if (bundle.containsKey("showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            }
            // token has no default: a missing key and a key mapped to null each throw
            // IllegalArgumentException with its own message.
            if (bundle.containsKey("token")) {
                token = bundle.getString("token")
                    ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            return StudentSuccessFragmentArgs(token, showNavBar, showToolbar)
        }

        /**
         * bundleOf throws IllegalArgumentException for any value type a Bundle cannot hold, so
         * that can fail before fromBundle runs.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): StudentSuccessFragmentArgs =
            fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }
}

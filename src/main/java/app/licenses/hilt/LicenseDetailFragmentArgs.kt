/*
 * Builds a holder for a license screen's arguments from a navigation Bundle: two required non-null
 * strings, libraryName and licenseContent, and an optional showToolbar flag.
 */
package app.licenses.hilt

import android.os.Bundle
import androidx.navigation.NavArgs

data class LicenseDetailFragmentArgs(
    val libraryName: String,
    val licenseContent: String,
    val showToolbar: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LicenseDetailFragmentArgs {
            // The loader is set before any value is read from the bundle.
            bundle.classLoader = LicenseDetailFragmentArgs::class.java.classLoader
            val showToolbar: Boolean
            // If the key is absent, showToolbar falls back to false, the same value as the
            // constructor default.
            if (bundle.containsKey("showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            } else {
                showToolbar = false
            }
            // Checks run in order, so a bundle missing both strings reports libraryName first.
            if (!bundle.containsKey("libraryName")) {
                throw IllegalArgumentException("Required argument \"libraryName\" is missing and does not have an android:defaultValue")
            }
            // The key is known to be present here, so null means a null value was stored under it.
            val libraryName : String? = bundle.getString("libraryName")
            if (libraryName == null) {
                throw IllegalArgumentException("Argument \"libraryName\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("licenseContent")) {
                throw IllegalArgumentException("Required argument \"licenseContent\" is missing and does not have an android:defaultValue")
            }
            val licenseContent : String? = bundle.getString("licenseContent")
            if (licenseContent == null) {
                throw IllegalArgumentException("Argument \"licenseContent\" is marked as non-null but was passed a null value.")
            }
            return LicenseDetailFragmentArgs(libraryName, licenseContent, showToolbar)
        }
    }
}

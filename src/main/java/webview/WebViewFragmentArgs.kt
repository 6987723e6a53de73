/*
 * Holds the title, URL and toolbar and navigation-bar flags for the web view screen, and rebuilds
 * them from a navigation Bundle, rejecting bundles without a usable title or url.
 */
package webview

import android.os.Bundle
import app.ui.MiscHelpers
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val title: String,
    val url: String,
    val showToolbar: Boolean = true,
    val elevatedToolbar: Boolean = true,
    val showNavBar: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Only showToolbar is checked through MiscHelpers.hasBundleKey; the other
            // optional flags use a plain containsKey. Missing flags default to true, true and
            // false.
            val showToolbar = if (MiscHelpers.hasBundleKey(bundle, "bundle", WebViewFragmentArgs::class.java, "showToolbar")) bundle.getBoolean("showToolbar") else true
            val elevatedToolbar = if (bundle.containsKey("elevatedToolbar")) bundle.getBoolean("elevatedToolbar") else true
            val showNavBar = if (bundle.containsKey("showNavBar")) bundle.getBoolean("showNavBar") else false
            // Flags are read before the required keys are checked; title is validated first, so a
            // bundle lacking both reports only the title.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // containsKey and the null check are separate: a key present with a null value gets
            // the non-null message instead of the missing one.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return WebViewFragmentArgs(title, url, showToolbar, elevatedToolbar, showNavBar)
        }
    }
}

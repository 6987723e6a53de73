/*
 * Navigation arguments for the login screen, with value equality over all four fields and two
 * factories: fromBundle reads a Bundle and fromSavedStateHandle reads a SavedStateHandle. Each
 * missing key falls back to false, 0 or null, so an empty source gives LoginFragmentArgs(false,
 * false, null, 0).
 */
package app.nav.actions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.ui.avatar.hashCombine
import androidx.navigation.NavArgs
import app.ui.MiscHelpers

class LoginFragmentArgs(
    val showToolbar: Boolean,
    val isSkipToCard: Boolean,
    val acceptKey: String?,
    val acceptId: Int
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginFragmentArgs) return false
        if (showToolbar != other.showToolbar) return false
        if (acceptId != other.acceptId) return false
        if (acceptKey != other.acceptKey) return false
        return isSkipToCard == other.isSkipToCard
    }

    override fun hashCode(): Int {
        val a = showToolbar.hashCode()
        val a2 = hashCombine(acceptId, a * 31, 31)
        val c = acceptKey
        val i = if (c != null) c.hashCode() else 0
        // A null acceptKey adds 0, and every field that equals compares goes into the hash, so
        // equal objects hash equally.
        return isSkipToCard.hashCode() + (a2 + i) * 31
    }

    override fun toString(): String {
        return "LoginFragmentArgs(showToolbar=" + showToolbar + ", acceptId=" + acceptId + ", acceptKey=" + acceptKey + ", isSkipToCard=" + isSkipToCard + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Only showToolbar is checked through MiscHelpers.hasBundleKey; the other keys use
            // containsKey directly.
            val bl = if (MiscHelpers.hasBundleKey(bundle, "bundle", LoginFragmentArgs::class.java, "showToolbar")) bundle.getBoolean("showToolbar") else false
            val iv = if (bundle.containsKey("acceptId")) bundle.getInt("acceptId") else 0
            val s = if (bundle.containsKey("acceptKey")) bundle.getString("acceptKey") else null
            val bv = if (bundle.containsKey("isSkipToCard")) bundle.getBoolean("isSkipToCard") else false
            // The constructor order is (showToolbar, isSkipToCard, acceptKey, acceptId), which
            // differs from the order of the reads above.
            return LoginFragmentArgs(bl, bv, s, iv)
        }

        /** The same arguments from a view model's saved state (the navigation arguments are in it). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs = LoginFragmentArgs(
            savedStateHandle.get<Boolean>("showToolbar") ?: false, savedStateHandle.get<Boolean>("isSkipToCard") ?: false,
            savedStateHandle.get<String>("acceptKey"), savedStateHandle.get<Int>("acceptId") ?: 0,
        )
    }
}

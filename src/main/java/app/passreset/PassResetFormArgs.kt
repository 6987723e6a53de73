/*
 * Holds the three navigation arguments of the password reset form and rebuilds them from a Bundle
 * or a SavedStateHandle. Both paths require token and userId and throw IllegalArgumentException
 * when either is absent, while elevatedShadowToolbar falls back to true. equals and hashCode use
 * all three fields, so instances built from the same values compare equal.
 */
package app.passreset

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

class PassResetFormArgs(val token: String, val elevatedShadowToolbar: Boolean, val userId: Int) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassResetFormArgs) return false
        return when {
            token != other.token -> false
            userId != other.userId -> false
            elevatedShadowToolbar != other.elevatedShadowToolbar -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        // Hashes in the same order that equals checks the fields, multiplying by 31 at each step;
        // for example, a token hash h and userId 5 give 31h + 5 before the flag is mixed in.
        result = 31 * result + userId
        result = 31 * result + elevatedShadowToolbar.hashCode()
        return result
    }

    override fun toString(): String {
        return "PassResetFormFragmentArgs(token=$token, userId=$userId, elevatedShadowToolbar=$elevatedShadowToolbar)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassResetFormArgs {
            // Starts at true, so a bundle without the key gets the same default that
            // fromSavedStateHandle uses.
            var tmpElevatedShadowToolbar = true
            // Makes the bundle unparcel with this class's loader before any values are read.
            bundle.setClassLoader(PassResetFormArgs::class.java.classLoader)
            if (bundle.containsKey("elevatedShadowToolbar")) {
                tmpElevatedShadowToolbar = bundle.getBoolean("elevatedShadowToolbar")
            }
            val tmpToken: String
            if (bundle.containsKey("token")) {
                // A key that is present but holds null is rejected too, with a message different
                // from the one for a missing key.
                tmpToken = bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            // userId is checked after token, so a bundle missing both keys reports token first.
            if (bundle.containsKey("userId")) {
                return PassResetFormArgs(tmpToken, tmpElevatedShadowToolbar, bundle.getInt("userId"))
            }
            throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
        }

        /** The same arguments from the view model's saved state (the destination's arguments). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassResetFormArgs = PassResetFormArgs(
            savedStateHandle.get<String>("token") ?: throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue"),
            savedStateHandle.get<Boolean>("elevatedShadowToolbar") ?: true,
            savedStateHandle.get<Int>("userId") ?: throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue"),
        )
    }
}

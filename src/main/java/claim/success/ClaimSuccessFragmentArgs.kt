/*
 * Rebuilds the claim success screen's three arguments from either a Bundle or a SavedStateHandle,
 * with the same rules in both. showToolbar is optional and falls back to false. isGuest and
 * claimId must be present, or an IllegalArgumentException is thrown. claimId may be present with a
 * null value and is then kept as null. ClaimSuccessViewModel reads its arguments through
 * fromSavedStateHandle.
 */
package claim.success

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class ClaimSuccessFragmentArgs(
    val isGuest: Boolean,
    val claimId: String?,
    val showToolbar: Boolean
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimSuccessFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ClaimSuccessFragmentArgs::class.java.classLoader)
            val hasShowToolbar = bundle.containsKey("showToolbar")
            val showToolbar = if (hasShowToolbar) {
                val value = bundle.getBoolean("showToolbar")
                value
            } else {
                false
            }
            // showToolbar is read before the required keys, but a missing isGuest or claimId still
            // throws before any object is built.
            if (!bundle.containsKey("isGuest")) {
                throw IllegalArgumentException("Required argument \"isGuest\" is missing and does not have an android:defaultValue")
            }
            val isGuest = bundle.getBoolean("isGuest")
            if (!bundle.containsKey("claimId")) {
                throw IllegalArgumentException("Required argument \"claimId\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null yields a null claimId rather than an exception.
            val claimId = bundle.getString("claimId")
            return ClaimSuccessFragmentArgs(isGuest, claimId, showToolbar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClaimSuccessFragmentArgs {
            val showToolbar = if (savedStateHandle.contains("showToolbar")) {
                // Unlike the Bundle path, where getBoolean returns false for a null value, a
                // present but null value throws here.
                savedStateHandle.get<Boolean>("showToolbar")
                    ?: throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
            } else {
                false
            }
            if (!savedStateHandle.contains("isGuest")) {
                throw IllegalArgumentException("Required argument \"isGuest\" is missing and does not have an android:defaultValue")
            }
            // A present but null isGuest throws, just as a missing key does.
            val isGuest = savedStateHandle.get<Boolean>("isGuest")
                ?: throw IllegalArgumentException("Argument \"isGuest\" of type boolean does not support null values")
            if (!savedStateHandle.contains("claimId")) {
                throw IllegalArgumentException("Required argument \"claimId\" is missing and does not have an android:defaultValue")
            }
            // Only the key has to exist; a stored null passes through as a null claimId.
            val claimId = savedStateHandle.get<String>("claimId")
            return ClaimSuccessFragmentArgs(isGuest, claimId, showToolbar)
        }
    }
}

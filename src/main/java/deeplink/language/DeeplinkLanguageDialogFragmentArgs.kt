/*
 * Rebuilds the deep link language dialog's arguments from a Bundle or a SavedStateHandle. In both
 * paths languageCode must be present and non-null or an IllegalArgumentException is thrown, while
 * a missing isDialog becomes true.
 */
package deeplink.language

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeeplinkLanguageDialogFragmentArgs(
    val languageCode: String,
    val isDialog: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeeplinkLanguageDialogFragmentArgs {
            // Set before any value is read, so the bundle unparcels with this class's class
            // loader.
            bundle.classLoader = DeeplinkLanguageDialogFragmentArgs::class.java.classLoader
            val isDialog : Boolean
            // With no isDialog key the screen is treated as a dialog, so a bundle holding only
            // languageCode yields isDialog = true.
            if (bundle.containsKey("isDialog")) {
                isDialog = bundle.getBoolean("isDialog")
            } else {
                isDialog = true
            }
            // A missing key and a key holding null both fail, each with its own message.
            if (!bundle.containsKey("languageCode")) {
                throw IllegalArgumentException("Required argument \"languageCode\" is"
                    + " missing and does not have an android:defaultValue")
            }
            val languageCode = bundle.getString("languageCode")
            if (languageCode == null) {
                throw IllegalArgumentException("Argument \"languageCode\" is marked as non-null but was passed a null value.")
            }
            return DeeplinkLanguageDialogFragmentArgs(languageCode, isDialog)
        }

        /** The same arguments as [fromBundle], from a view model's SavedStateHandle (the destination's arguments). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeeplinkLanguageDialogFragmentArgs =
            DeeplinkLanguageDialogFragmentArgs(
                requireNotNull(savedStateHandle.get<String>("languageCode")) { "Required argument \"languageCode\" is missing" },
                savedStateHandle.get<Boolean>("isDialog") ?: true,
            )
    }
}

/*
 * Holds the country picker's navigation arguments and rebuilds them from a Bundle or a
 * SavedStateHandle. Both readers follow the same rules: isDialog is optional and falls back to
 * true, while countryCodes must be present and non-null or an IllegalArgumentException is thrown.
 * ClaimCountryViewModel reads its list through fromSavedStateHandle.
 */
package claim.country

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because this is a data class with an Array field, equals and hashCode compare countryCodes by
 * array reference, not by contents.
 */
data class ClaimCountryDialogFragmentArgs(
    @JvmField
    val countryCodes: Array<String>,
    @JvmField
    val isDialog:Boolean = true
):NavArgs{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimCountryDialogFragmentArgs {
            // This is set before any read, so values in the bundle are unmarshalled with this
            // class's loader.
            bundle.classLoader = ClaimCountryDialogFragmentArgs::class.java.classLoader
            val isDialog: Boolean
            if (bundle.containsKey("isDialog")) {
                isDialog = bundle.getBoolean("isDialog")
            } else {
                isDialog = true
            }
            // A missing key and a key holding null fail with different messages, so the message
            // shows which case occurred.
            if (!bundle.containsKey("countryCodes")) {
                throw IllegalArgumentException("Required argument \"countryCodes\" is missing and does not have an android:defaultValue")
            }
            val countryCodes = bundle.getStringArray("countryCodes")
            if (countryCodes == null) {
                throw IllegalArgumentException("Argument \"countryCodes\" is marked as non-null but was passed a null value.")
            }
            return ClaimCountryDialogFragmentArgs(countryCodes, isDialog)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClaimCountryDialogFragmentArgs {
            val isDialog: Boolean?
            if (savedStateHandle.contains("isDialog")) {
                isDialog = savedStateHandle.get<Boolean>("isDialog")
                // A key that exists but holds null is rejected here. Only an absent key falls back
                // to true.
                if (isDialog == null) {
                    throw IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values")
                }
            } else {
                isDialog = true
            }
            if (!savedStateHandle.contains("countryCodes")) {
                throw IllegalArgumentException("Required argument \"countryCodes\" is missing and does not have an android:defaultValue")
            }
            val countryCodes = savedStateHandle.get<Array<String>>("countryCodes")
            if (countryCodes == null) {
                throw IllegalArgumentException("Argument \"countryCodes\" is marked as non-null but was passed a null value")
            }
            return ClaimCountryDialogFragmentArgs(countryCodes, isDialog)
        }
    }
}

/*
 * Holds a required array of country codes and an isDialog flag that defaults to true. It has two
 * factories, one reading a Bundle and one reading a SavedStateHandle. Both apply the default when
 * isDialog is absent. Both throw IllegalArgumentException when countryCodes is missing or null.
 * ReturnCountryViewModel calls fromSavedStateHandle to get its country list.
 */
package app.returns.hilt

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReturnCountryDialogFragmentArgs(
    val countryCodes: Array<String>,
    val isDialog: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnCountryDialogFragmentArgs {
            bundle.classLoader = ReturnCountryDialogFragmentArgs::class.java.classLoader
            val isDialog: Boolean
            // A missing isDialog gives true, which matches the constructor default.
            if (bundle.containsKey("isDialog")) {
                isDialog = bundle.getBoolean("isDialog")
            } else {
                isDialog = true
            }
            if (!bundle.containsKey("countryCodes")) {
                throw IllegalArgumentException("Required argument \"countryCodes\" is missing and does not have an android:defaultValue")
            }
            val countryCodes: Array<String>?
            countryCodes = bundle.getStringArray("countryCodes")
            if (countryCodes == null) {
                throw IllegalArgumentException("Argument \"countryCodes\" is marked as non-null but was passed a null value.")
            }
            return ReturnCountryDialogFragmentArgs(countryCodes,
                isDialog)
        }

        /**
         * Same rules as fromBundle, but it reads a SavedStateHandle, so the same keys are looked
         * up without a class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReturnCountryDialogFragmentArgs {
            val isDialog: Boolean
            if (savedStateHandle.contains("isDialog")) {
                // Unlike the Bundle path, a present key holding null throws here instead of
                // becoming false.
                isDialog = savedStateHandle.get<Boolean>("isDialog")
                    ?: throw IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values")
            } else {
                isDialog = true
            }
            if (!savedStateHandle.contains("countryCodes")) {
                throw IllegalArgumentException("Required argument \"countryCodes\" is missing and does not have an android:defaultValue")
            }
            // The generic get is not type-checked, so a value of another type under this key fails
            // only when it is used as an array.
            val countryCodes: Array<String>? = savedStateHandle.get<Array<String>>("countryCodes")
            if (countryCodes == null) {
                throw IllegalArgumentException("Argument \"countryCodes\" is marked as non-null but was passed a null value")
            }
            return ReturnCountryDialogFragmentArgs(countryCodes, isDialog)
        }
    }
}

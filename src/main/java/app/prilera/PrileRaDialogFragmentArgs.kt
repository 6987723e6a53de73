/*
 * Holds the PrileRa dialog's navigation arguments and rebuilds them from either a Bundle or a
 * SavedStateHandle. Both factories apply the same rules: a missing isDialog becomes true, navArgs
 * must be present and non-null, and its type must be Parcelable or Serializable. A broken argument
 * fails at construction with an exception and never yields a partial object.
 */
package app.prilera

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaNavArgs
import java.io.Serializable

internal data class PrileRaDialogFragmentArgs(
    val navArgs: PrileRaNavArgs,
    val isDialog: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrileRaDialogFragmentArgs {
            // Sets the class loader so the Bundle can unmarshal the PrileRaNavArgs value with this
            // app's classes.
            bundle.setClassLoader(PrileRaDialogFragmentArgs::class.java.classLoader)
            val tmp_isDialog : Boolean
            // getBoolean would return false for a missing key, so containsKey is checked first; an
            // absent flag means true.
            if (bundle.containsKey("isDialog")) {
                tmp_isDialog = bundle.getBoolean("isDialog")
            } else {
                tmp_isDialog = true
            }
            val tmp_navArgs : PrileRaNavArgs?
            if (bundle.containsKey("navArgs")) {
                // This reflective check runs before the read, so a navArgs type that is neither
                // Parcelable nor Serializable fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PrileRaNavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrileRaNavArgs::class.java)) {
                    tmp_navArgs = bundle.get("navArgs") as PrileRaNavArgs?
                } else {
                    throw UnsupportedOperationException(PrileRaNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (tmp_navArgs == null) {
                    throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // navArgs has no default, so its absence throws.
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }

            return PrileRaDialogFragmentArgs(
                navArgs = tmp_navArgs,
                isDialog = tmp_isDialog,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrileRaDialogFragmentArgs {
            val tmp_isDialog : Boolean?
            if (savedStateHandle.contains("isDialog")) {
                tmp_isDialog = savedStateHandle.get<Boolean>("isDialog")
                // SavedStateHandle.get returns a nullable value. A stored null for isDialog
                // therefore throws here, whereas the Bundle path would read false.
                if (tmp_isDialog == null) {
                    throw IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values")
                }
            } else {
                tmp_isDialog = true
            }
            val tmp_navArgs : PrileRaNavArgs?
            if (savedStateHandle.contains("navArgs")) {
                if (Parcelable::class.java.isAssignableFrom(PrileRaNavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrileRaNavArgs::class.java)) {
                    // The typed get avoids the explicit cast used on the Bundle path.
                    tmp_navArgs = savedStateHandle.get<PrileRaNavArgs?>("navArgs")
                } else {
                    throw UnsupportedOperationException(PrileRaNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (tmp_navArgs == null) {
                    throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }

            return PrileRaDialogFragmentArgs(
                navArgs = tmp_navArgs,
                isDialog = tmp_isDialog,
            )
        }
    }
}

/*
 * Rebuilds the preview dialog's typed navigation arguments from either a Bundle or a
 * SavedStateHandle. Both factories apply the same rules: isDialog falls back to true when its key
 * is absent, and navArgs is required, must be Parcelable or Serializable, and must not be null, or
 * an exception is thrown.
 */
package loyalty2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewNavArgs
import java.io.Serializable

data class LoyaltyTemplatePreviewDialogFragmentArgs(
    val navArgs: LoyaltyTemplatePreviewNavArgs,
    val isDialog: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyTemplatePreviewDialogFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel the navArgs object
            // using this app's classes.
            bundle.classLoader = LoyaltyTemplatePreviewDialogFragmentArgs::class.java.classLoader
            val __isDialog: Boolean
            // A missing isDialog key yields true, matching the constructor default; a present key
            // is read as stored.
            if (bundle.containsKey("isDialog")) {
                __isDialog = bundle.getBoolean("isDialog")
            } else {
                __isDialog = true
            }
            val __navArgs : LoyaltyTemplatePreviewNavArgs?
            if (bundle.containsKey("navArgs")) {
                // This check looks only at the declared type, so it passes or fails the same way
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyTemplatePreviewNavArgs::class.java) || Serializable::class.java.isAssignableFrom(LoyaltyTemplatePreviewNavArgs::class.java)) {
                    __navArgs = bundle.get("navArgs") as LoyaltyTemplatePreviewNavArgs?
                } else {
                    throw UnsupportedOperationException(LoyaltyTemplatePreviewNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the constructor takes navArgs as non-null.
                if (__navArgs == null) {
                    throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
            return LoyaltyTemplatePreviewDialogFragmentArgs(__navArgs, __isDialog)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyTemplatePreviewDialogFragmentArgs {
            val __isDialog: Boolean?
            if (savedStateHandle.contains("isDialog")) {
                __isDialog = savedStateHandle.get<Boolean>("isDialog")
                // Unlike the Bundle path, where getBoolean would turn a null into false, a stored
                // null here throws.
                if (__isDialog == null) {
                    throw IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values")
                }
            } else {
                __isDialog = true
            }
            val __navArgs : LoyaltyTemplatePreviewNavArgs?
            if (savedStateHandle.contains("navArgs")) {
                if (Parcelable::class.java.isAssignableFrom(LoyaltyTemplatePreviewNavArgs::class.java) || Serializable::class.java.isAssignableFrom(LoyaltyTemplatePreviewNavArgs::class.java)) {
                    // The stored object is read as the requested type; the null check below then
                    // enforces the non-null rule.
                    __navArgs = savedStateHandle.get<LoyaltyTemplatePreviewNavArgs?>("navArgs")
                } else {
                    throw UnsupportedOperationException(LoyaltyTemplatePreviewNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navArgs == null) {
                    throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
            }
            return LoyaltyTemplatePreviewDialogFragmentArgs(__navArgs, __isDialog)
        }

    }

}

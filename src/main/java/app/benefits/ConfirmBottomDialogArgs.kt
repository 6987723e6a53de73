/*
 * Rebuilds the confirm bottom dialog's arguments from either a navigation Bundle or a
 * SavedStateHandle, with the same rules on both paths. email, screenContent, customerId and
 * isSkipToCard are required, and isDialog defaults to true. Keys are checked in a fixed order, so
 * the first missing one decides which exception is thrown. The dialog's view model uses the
 * SavedStateHandle path when it is constructed.
 */
package app.benefits

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import java.io.Serializable

data class ConfirmBottomDialogArgs(val email: String, val screenContent: BenefitsScreen, val customerId: Int, val isSkipToCard: Boolean, val isDialog: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmBottomDialogArgs {
            // Setting the Bundle's class loader lets it unparcel the custom screenContent type.
            bundle.classLoader = ConfirmBottomDialogArgs::class.java.classLoader
            var email : String
            if (bundle.containsKey("email")) {
                // A key that is present but mapped to null is rejected with its own message,
                // separate from the missing-key case.
                email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("screenContent")) {
                throw IllegalArgumentException("Required argument \"screenContent\" is missing and does not have an android:defaultValue")
            }
            
            val screenContent: BenefitsScreen
            // Only the declared BenefitsScreen class is tested here. If it is neither Parcelable
            // nor Serializable, every call throws UnsupportedOperationException, even when the key
            // holds a value.
            if (Parcelable::class.java.isAssignableFrom(BenefitsScreen::class.java) || Serializable::class.java.isAssignableFrom(BenefitsScreen::class.java)) {
                screenContent = bundle.get("screenContent") as BenefitsScreen? ?: throw IllegalArgumentException("Argument \"screenContent\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(BenefitsScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // isDialog is the only optional argument. A Bundle without it yields true, not false.
            var isDialog : Boolean
            if (bundle.containsKey("isDialog")) {
                isDialog = bundle.getBoolean("isDialog")
            } else {
                isDialog = true
            }
            // For a Bundle holding only email and screenContent, isDialog becomes true and the
            // call then throws here, never reaching isSkipToCard.
            if (!bundle.containsKey("customerId")) {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }
            // getInt is only called after the containsKey check because it returns 0 for an absent
            // key, which would hide a missing customerId.
            val customerId : Int = bundle.getInt("customerId")
            if (!bundle.containsKey("isSkipToCard")) {
                throw IllegalArgumentException("Required argument \"isSkipToCard\" is missing and does not have an android:defaultValue")
            }
            
            // getBoolean returns false for an absent key, so the preceding containsKey check is
            // what makes isSkipToCard required.
            val isSkipToCard : Boolean = bundle.getBoolean("isSkipToCard")
            return ConfirmBottomDialogArgs(email, screenContent, customerId, isSkipToCard, isDialog)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmBottomDialogArgs {
            val email : String
            if (savedStateHandle.contains("email")) {
                email = savedStateHandle.get<String>("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            if (!savedStateHandle.contains("screenContent")) {
                throw IllegalArgumentException("Required argument \"screenContent\" is missing and does not have an android:defaultValue")
            }

            val screenContent: BenefitsScreen
            if (Parcelable::class.java.isAssignableFrom(BenefitsScreen::class.java) || Serializable::class.java.isAssignableFrom(BenefitsScreen::class.java)) {
                // SavedStateHandle.get returns null both for a null value and for a value of
                // another type, so either case ends in this IllegalArgumentException.
                screenContent = savedStateHandle.get<BenefitsScreen?>("screenContent") ?: throw IllegalArgumentException("Argument \"screenContent\" is marked as non-null but was passed a null value")
            } else {
                throw UnsupportedOperationException(BenefitsScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val isDialog : Boolean
            if (savedStateHandle.contains("isDialog")) {
                // Unlike the Bundle path, a SavedStateHandle can hold null for primitive keys. For
                // that reason isDialog, customerId and isSkipToCard each get an explicit null
                // check.
                isDialog = savedStateHandle.get<Boolean>("isDialog") ?: throw IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values")
            } else {
                isDialog = true
            }
            if (!savedStateHandle.contains("customerId")) {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }
            val customerId : Int = savedStateHandle.get<Int>("customerId") ?: throw IllegalArgumentException("Argument \"customerId\" of type integer does not support null values")
            if (!savedStateHandle.contains("isSkipToCard")) {
                throw IllegalArgumentException("Required argument \"isSkipToCard\" is missing and does not have an android:defaultValue")
            }

            val isSkipToCard : Boolean = savedStateHandle.get<Boolean>("isSkipToCard") ?: throw IllegalArgumentException("Argument \"isSkipToCard\" of type boolean does not support null values")
            return ConfirmBottomDialogArgs(email, screenContent, customerId, isSkipToCard, isDialog)
        }
    }
}

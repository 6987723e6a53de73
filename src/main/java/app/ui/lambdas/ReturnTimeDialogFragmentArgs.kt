/*
 * Rebuilds the return-time dialog's arguments from a navigation Bundle or from a SavedStateHandle,
 * applying the same rules to both. The keys timeList and errorMessage must be present, and
 * isDialog falls back to true when it is absent. Each factory throws IllegalArgumentException
 * instead of building partial arguments. The view model reads its slots and error through
 * fromSavedStateHandle.
 */
package app.ui.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel

data class ReturnTimeDialogFragmentArgs(
    val timeList: Array<ReturnTimeUiModel>,
    val errorMessage: String?,
    val isDialog: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnTimeDialogFragmentArgs {
            // The class loader is set first so the parcelled entries can be rebuilt as
            // ReturnTimeUiModel objects when the array is read.
            bundle.setClassLoader(ReturnTimeDialogFragmentArgs::class.java.classLoader)
            val isDialog = if (bundle.containsKey("isDialog")) bundle.getBoolean("isDialog") else true
            return ReturnTimeDialogFragmentArgs(
                if (bundle.containsKey("timeList")) {
                    // Each element is cast to ReturnTimeUiModel, so an element of another type
                    // fails with ClassCastException. An empty array gives an empty slot list.
                    val parcelableArray: Array<Parcelable>? = bundle.getParcelableArray("timeList")
                    parcelableArray?.map { it as ReturnTimeUiModel }?.toTypedArray()
                        ?: throw IllegalArgumentException("Argument \"timeList\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException("Required argument \"timeList\" is missing and does not have an android:defaultValue"),
                if (bundle.containsKey("errorMessage")) bundle.getString("errorMessage") else throw IllegalArgumentException(
                    "Required argument \"errorMessage\" is missing and does not have an android:defaultValue"
                ),
                isDialog,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReturnTimeDialogFragmentArgs {
            val isDialog: Boolean = if (savedStateHandle.contains("isDialog")) {
                // A key that is present but holds null throws here; only an absent key falls back
                // to true.
                savedStateHandle.get<Boolean>("isDialog")
                    ?: throw IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values")
            } else true
            val timeList: Array<ReturnTimeUiModel> = if (savedStateHandle.contains("timeList")) {
                savedStateHandle.get<Array<Parcelable>>("timeList")?.map { it as ReturnTimeUiModel }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"timeList\" is marked as non-null but was passed a null value")
            } else throw IllegalArgumentException("Required argument \"timeList\" is missing and does not have an android:defaultValue")
            // As in fromBundle, the value may be null but the key is mandatory.
            val errorMessage: String? = if (savedStateHandle.contains("errorMessage")) {
                savedStateHandle.get<String>("errorMessage")
            } else throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            return ReturnTimeDialogFragmentArgs(timeList, errorMessage, isDialog)
        }
    }
}

package app.returns.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Country list for the return dialog, read once from navigation arguments when the view model is
 * created.
 */
class ReturnCountryViewModel(
    savedStateHandle: SavedStateHandle,
) :
    BaseViewModel() {

    /**
     * Throws IllegalArgumentException at construction if countryCodes is missing or null.
     */
    val countries = ReturnCountryDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).countryCodes.toList()
    val closeDialog = MutableLiveData<Any>()
    /**
     * Read-only view of closeDialog for observers; posting goes through closeDialog.
     */
    val closeDialogEvent: LiveData<Any> = closeDialog

    /** The picked country code, which the dialog hands back to the bank step (declared nowhere; written from the dialog's calls). */
    val selectedCountryCode = MutableLiveData<String>()

    fun onSelectCountryCode(countryCode: String) {
        selectedCountryCode.value = countryCode
    }
}

package claim.country

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ClaimCountryViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * The arguments are read once, at construction, so a missing or null countryCodes fails when
     * the view model is created.
     */
    val countries = ClaimCountryDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).countryCodes.toList()

    /**
     * Only countryState is public, but it holds this same mutable instance, so callers can still
     * post values to it.
     */
    private val mutableCountryState = MutableLiveData<String>()

    val countryState = mutableCountryState
}

package claim.country

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country.CountryAction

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

    /** A tapped country (declared nowhere; written from the list's call): the dialog observes it. */
    fun onSelectCountryCode(code: String) {
        mutableCountryState.value = code
    }

    /** Turns a chosen country into what the dialog does with it (declared nowhere; written from the dialog's call). */
    fun onCountryModelAction(countryCode: String, handle: (CountryAction) -> Unit) =
        handle(CountryAction.BackToSelectionResult(countryCode))
}

package rmacountry

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** The older dialogs' base, shared by the bank's country dialog (declared nowhere; one class with the date dialog's). */
typealias BaseDialogFragment = rmadate.RmaBaseDialogFragment

/**
 * The older bank step's country dialog's view model (declared nowhere; written from the dialog's calls): the shop's
 * country codes (the repository's checkout countries) and the picked one.
 */
class RmaCountryViewModel(storeRepository: StoreRepository) : BaseViewModel() {

    val countryCodes = MutableLiveData<List<String>>()

    /** Observed by the dialog, which closes on its change, as written. */
    val countries = MutableLiveData<String>()

    val selectedCountryCode = MutableLiveData<String>()

    init {
        launchInViewModelScope("load_countries") { countryCodes.value = storeRepository.getCheckoutCountries().map { it.first } }
    }
}

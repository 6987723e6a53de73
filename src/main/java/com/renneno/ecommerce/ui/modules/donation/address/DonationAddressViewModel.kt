/*
 * Holds the editable state of a donation pickup address form and turns it into a
 * ClothesGivingAwayAddress. The first state comes from the address passed in the navigation
 * arguments, falling back to stored preferences and fixed defaults. A signed-in user with no such
 * address instead gets fields filled from the account's saved addresses, loaded at start. Every
 * state change reaches a debounced postal code watcher, which looks up matching cities and writes
 * them back into the same state. buildAddress reads the state at call time, so the form must have
 * written its input to stateFlow before it is called.
 */
package com.renneno.ecommerce.ui.modules.donation.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.ui.donation.DonationAddressFragmentArgs
import app.ui.donation.DonationAddressUiState
import mask.MaskFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import adapters.GetPrefixFromPhoneNumberUseCase
import phonevalidation.IsPhoneNumberValidUseCase
import app.cart5.AppPreferences

class DonationAddressViewModel(
    val isPhoneNumberValidUseCase: IsPhoneNumberValidUseCase,
    private val getCitiesByPostcodeUseCase: GetCitiesByPostcodeUseCase,
    internal val getPrefixFromPhoneNumberUseCase: GetPrefixFromPhoneNumberUseCase,
    val preferencesRepository: AppPreferences,
    internal val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Navigation arguments; a non-null addressToEdit prefills the form and stops init from loading
     * the profile address.
     */
    val state: DonationAddressFragmentArgs =
        savedStateHandle.run(DonationAddressFragmentArgs::fromSavedStateHandle)

    /**
     * Single source of form state, written by the UI, the profile load and the city lookup as new
     * copies. Postal codes are kept as digits only, e.g. "12-345" becomes "12345". A passed email
     * or prefix wins over the defaults.
     */
    val stateFlow = MutableStateFlow(
        DonationAddressUiState(
            email = state.addressToEdit?.email ?: preferencesRepository.getUserEmail(),
            firstName = state.addressToEdit?.firstName.orEmpty(),
            lastName = state.addressToEdit?.lastName.orEmpty(),
            postalCode = state.addressToEdit?.postalCode?.let { extractDigits(it) }.orEmpty(),
            street = state.addressToEdit?.street.orEmpty(),
            building = state.addressToEdit?.building.orEmpty(),
            city = state.addressToEdit?.city.orEmpty(),
            phoneNumberPrefix = state.addressToEdit?.phoneNumberPrefix ?: "+ 48",
            phoneNumber = state.addressToEdit?.phoneNumber.orEmpty(),
            voivodeship = state.addressToEdit?.voivodeship.orEmpty(),
            isGuest = preferencesRepository.getAuthToken().isBlank(),
            isLoading = false,
            cities = emptyList(),
            voivodeships = listOf(
                "Dolno\u015bl\u0105skie",
                "Kujawsko-Pomorskie",
                "Lubelskie",
                "Lubuskie",
                "\u0141\u00f3dzkie",
                "Ma\u0142opolskie",
                "Mazowieckie",
                "Opolskie",
                "Podkarpackie",
                "Podlaskie",
                "Pomorskie",
                "\u015al\u0105skie",
                "\u015awi\u0119tokrzyskie",
                "Warmi\u0144sko-Mazurskie",
                "Wielkopolskie",
                "Zachodniopomorskie",
            ),
            postcodeInputFilter = Regex("[0-9]+"),
        )
    )
    /**
     * Read-only view of stateFlow, exposed to the UI and used as the source of the city lookup
     * pipeline.
     */
    val stateHolder = stateFlow.asStateFlow()
    val events = MutableLiveData<ClothesGivingAwayAddress>()

    /**
     * Country code sent with every city lookup.
     */
    val countryCode = "pl"

    init {
        // Only a signed-in user, one with a non-blank auth token, who is starting a new address
        // gets the profile address; an address passed in for editing is never replaced.
        if (!preferencesRepository.getAuthToken().isBlank() &&
            state.addressToEdit == null
        ) {
            loadDefaultUserAddress()
        }

        // Runs for new and edited addresses alike, so a passed or loaded postal code is also
        // looked up once it stays unchanged for 500 ms.
        autoRefreshCitiesByPostcode()
    }

    private fun loadDefaultUserAddress() {
        launchInViewModelScope(ACTION_LOAD_DEFAULT_USER_ADDRESS, true) {
            // Loading is shown before the request; the finally block clears it even when the
            // request throws, and then no field below is changed.
            stateFlow.value = stateFlow.value.copy(isLoading = true)
            // The profile address: the default delivery one, else a Polish one, else the first (as the other
            // version's LoadDefaultUserAddress); the loading ends with it.
            val profile = try {
                accountRepository.getCustomerAddresses().let { addresses ->
                    addresses.firstOrNull { it.isDefaultDelivery == true } ?: addresses.firstOrNull { it.countryId == "PL" } ?: addresses.firstOrNull()
                }
            } finally {
                stateFlow.value = stateFlow.value.copy(isLoading = false)
            }
            // Street lines are split by position: the first fills street and the second building,
            // e.g. ["Main", "5"]; a missing line leaves that field empty. With no saved address,
            // profile is null and every field here is blanked.
            stateFlow.value = stateFlow.value.copy(
                isLoading = false,
                firstName = profile?.firstName.orEmpty(),
                lastName = profile?.lastName.orEmpty(),
                postalCode = profile?.postcode?.let { extractDigits(it) }.orEmpty(),
                city = profile?.city.orEmpty(),
                voivodeship = profile?.region?.region.orEmpty(),
                street = profile?.street?.firstOrNull().orEmpty(),
                building = profile?.street?.getOrNull(1).orEmpty()
            )
        }
    }

    private fun autoRefreshCitiesByPostcode() {
        // Every state update reaches this pipeline, including its own writes. Putting
        // distinctUntilChangedBy after debounce means a lookup runs only when the settled postal
        // code differs from the last one looked up, so setting cities or city triggers no new
        // request. A successful list keeps a non-empty city, else takes the first name, e.g. an
        // empty city with [A, B] becomes A.
        stateHolder
            .debounce(500)
            .distinctUntilChangedBy { it.postalCode }
            .map {
                try {
                    // Only the names from the second part of the use case's result are kept.
                    getCitiesByPostcodeUseCase(it.postalCode, countryCode).second.map { city -> city.name }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the view model scope ends the flow instead of
                    // being flagged as a lookup error.
                    throw e
                } catch (e: Exception) {
                    stateFlow.value = stateFlow.value.copy(citiesByPostcodeError = true)
                    // The null is dropped by filterNotNull, so the previous cities list stays
                    // while the error flag is set.
                    null
                }
            }
            .filterNotNull()
            .onEach { cities ->
                stateFlow.value = stateFlow.value.copy(
                    cities = cities,
                    cityError = null,
                    city = stateFlow.value.city.takeUnless { it.isEmpty() } ?: cities.firstOrNull().orEmpty()
                )
            }
            .catch {
                // A failed lookup is handled per postal code above; any other error stops the
                // collection for the life of this view model.
                stateFlow.value = stateFlow.value.copy(citiesByPostcodeError = true)
            }
            .launchInViewModelScope()
    }

    /**
     * Takes a snapshot of the current form state; the postal code is stored as digits only, e.g.
     * "12345", and is passed through the mask below.
     */
    fun buildAddress(): ClothesGivingAwayAddress {
        return ClothesGivingAwayAddress(
            email = stateFlow.value.email,
            firstName = stateFlow.value.firstName,
            lastName = stateFlow.value.lastName,
            street = stateFlow.value.street,
            building = stateFlow.value.building,
            // Polish postal code format
            postalCode = MaskFormatter("##-###").format(stateHolder.value.postalCode),
            city = stateFlow.value.city,
            voivodeship = stateFlow.value.voivodeship,
            phoneNumberPrefix = stateFlow.value.phoneNumberPrefix,
            phoneNumber = stateFlow.value.phoneNumber,
        )
    }

    companion object {
        private const val ACTION_LOAD_DEFAULT_USER_ADDRESS = "load_user_addresses"

        /**
         * Keeps only digit characters, e.g. "ab 1-2" gives "12".
         */
        fun extractDigits(postcode: String) = postcode.filter { it.isDigit() }
    }
}

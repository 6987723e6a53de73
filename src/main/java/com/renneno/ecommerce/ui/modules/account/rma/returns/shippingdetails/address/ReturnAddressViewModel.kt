/*
 * Drives the form where a customer edits the address for a product return. All field values and
 * error message ids live in one ReturnAddressUiState, held in a StateFlow that the screen
 * observes. On creation it loads the checkout countries and phone codes. Two collectors keep the
 * state current: one re-derives alphabet errors on every state change, and one refetches the city
 * list after the postcode or country settles. Screen input arrives through onEvent, which writes
 * fields, runs selectCountry for a country change, or on save runs validateForm and then emits
 * either an error event or the finished CartAddress.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import mask.MaskFormatter
import phonecodes.GetPhoneCodesUseCase
import phonevalidation.IsPhoneNumberValidUseCase
import adapters.GetPrefixFromPhoneNumberUseCase
import pl.com.renneno.ecommerce.R
import postcodeformat.IsAlphaNumericPostCodeUseCase
import postcode.GetPostcodeMaskUseCase
import region.IsRegionRequiredUseCase
import app.address.ReturnAddressFragmentArgs
import app.address.ReturnAddressUiState
import app.address.ApartmentChange
import app.address.BuildingChange
import app.address.CityChange
import app.address.CountryChange
import app.address.FirstNameChange
import app.address.LastNameChange
import app.address.PhoneChange
import app.address.PostcodeChange
import app.address.PrefixChange
import app.address.RegionChange
import app.address.StreetChange
import app.core.EventLiveData
import core.containsCyrillic
import core.containsRomanianLetters
import core.isCyrillicWord
import core.isNameLike

/**
 * Properties are declared above the init block, and Kotlin runs initializers in textual order. So
 * formState, the LiveData fields and the event holders already exist when init calls onInit and
 * starts the collectors; one moved below init would still be uninitialized there.
 */
class ReturnAddressViewModel(
    savedStateHandle: SavedStateHandle,
    private val getPrefixFromPhoneNumberUseCase: GetPrefixFromPhoneNumberUseCase,
    private val getPostcodeMaskUseCase: GetPostcodeMaskUseCase,
    private val isAlphaNumericPostCodeUseCase: IsAlphaNumericPostCodeUseCase,
    private val isRegionRequiredUseCase: IsRegionRequiredUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val isPhoneNumberValidUseCase: IsPhoneNumberValidUseCase,
    private val storeRepository: StoreRepository,
    private val getCitiesByPostcodeUseCase: GetCitiesByPostcodeUseCase,
) : BaseViewModel() {

    private val args = ReturnAddressFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The address passed in through the navigation arguments. A save copies it, so any CartAddress
     * field the form does not set keeps its incoming value.
     */
    val cartAddress: CartAddress = args.cartAddress

    /**
     * Maps a country's display name to its code and is filled by onInit; selectCountry reads it,
     * and a name missing here gives a null country code. If two countries share a name, associate
     * keeps the last one.
     */
    var countryCodeByName = mapOf<String, String>()
    /**
     * Region names fetched in selectCountry; only its values reach the form's regions list, and it
     * is an empty map for any country where a region is not required.
     */
    var regionsByCountry = mapOf<String, String>()
    // Phone prefixes by country code
    var regionNamesByCode = mapOf<String, String>()

    /**
     * Every write goes through update, which swaps in a whole new copy; the country, region,
     * prefix and city lists start empty until loaded.
     */
    private val formState = MutableStateFlow(ReturnAddressUiState(countries = emptyList(), regions = emptyList(), prefixes = emptyList(), cities = emptyList()))
    val formStateHolder = formState.asStateFlow()

    /**
     * Holds a string resource id where 0 means no error; the mapped LiveData turns it into a flag,
     * so any nonzero id reads as true.
     */
    private val errorResId = MutableLiveData(0)
    val errorResIdLiveData = errorResId.map { it != 0 }

    val refreshTrigger = MutableLiveData<Any>()

    /** Set when a save finds the form's errors (declared nowhere; the fragment shows its dialog, the screen reads it). */
    val formStateHolderErrorSource = EventLiveData<Boolean>()

    /** The saved address, which the fragment hands back to the shipment details (declared nowhere, as its callback takes it). */
    val addressResult = EventLiveData<CartAddress>()

    init {
        // Starts the country and phone-code load before the collectors below are registered; the
        // load runs in a coroutine, so its state updates reach them like any other change.
        onInit()

        // Observe alphabet validation errors
        observeInViewModelScope(
            formStateHolder.onEach { state ->
                val countryCode = state.countryCode
                // Each emission rechecks six text fields against the country's alphabet and writes
                // the results back. Writing into the flow it observes does not loop forever: once
                // the errors stop changing, the copy equals the current state, and a StateFlow
                // emits nothing for an equal value. The field texts come from the emitted state,
                // while the current errors come from the newest value inside update.
                formState.update {
                    it.copy(
                        firstNameError = validateCharactersForCountry(this, countryCode, state.firstName, it.firstNameError),
                        lastNameError = validateCharactersForCountry(this, countryCode, state.lastName, it.lastNameError),
                        streetError = validateCharactersForCountry(this, countryCode, state.street, it.streetError),
                        buildingError = validateCharactersForCountry(this, countryCode, state.building, it.buildingError),
                        apartmentError = validateCharactersForCountry(this, countryCode, state.apartment, it.apartmentError),
                        cityError = validateCharactersForCountry(this, countryCode, state.city, it.cityError),
                    )
                }
            },
            "alphabet_validation_observer"
        )

        // Refresh the cities whenever the postcode settles
        collectInViewModelScope(
            formState
                .map { it.postcode to it.countryCode }
                .distinctUntilChanged()
                .debounce(500)
                .map { getPostcode() }
                .onEach { postcode ->
                    try {
                        // Because of distinctUntilChanged and the 500 ms debounce, typing '1',
                        // '12', '123' within half a second triggers one lookup, for '123'. Only
                        // the second part of the returned pair is used as the city list.
                        val cities = getCitiesByPostcodeUseCase(postcode, formStateHolder.value.countryCode.orEmpty())
                        // Cities come from the masked postcode, not the raw input; a change of
                        // postcode or country refetches them.
                        formState.update { it.copy(cities = cities.second) }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that clearing the ViewModel stops this
                        // collector instead of the Exception catch below treating it as a failed
                        // lookup.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure clears the list, so cities from an earlier postcode
                        // are not offered.
                        formState.update { it.copy(cities = emptyList()) }
                    }
                }
                .catch {
                    // A failing lookup is handled above; after this catch the flow completes and
                    // city refreshes stop for this ViewModel.
                    formState.update { it.copy(cities = emptyList()) }
                }
        )
    }

    // Called on ViewModel creation to load data
    override fun onInit() {
        // Fetches the countries and then the phone codes, one after the other in one coroutine.
        // Each country is a pair; the associate below keys by its second element and stores the
        // first.
        launchInViewModelScope("load_countries_for_address", true) {
            val countries = storeRepository.getCheckoutCountries()
            val prefixes = getPhoneCodesUseCase()

            countryCodeByName = countries.associate { it.second to it.first }

            // Only the names reach the form's country list; the codes stay in countryCodeByName.
            formState.update {
                it.copy(
                    countries = countries.map { country -> country.second },
                    prefixes = prefixes
                )
            }

            // This flag is set only by selectCountry in this class, so the postcode is uppercased
            // only if the state already marks the postcode as alphanumeric when the load finishes.
            if (formState.value.isAlphaNumericPostcode) {
                formState.update {
                    it.copy(
                        postcode = it.postcode.uppercase(),
                    )
                }
            }
        }
    }

    /**
     * Returns true when at least one field fails, so true means the form is invalid, as the save
     * branch of onEvent reads it. Each failing check writes its own error id. A field that passes
     * keeps whatever error it already had, since clearing is done by the field-change events and
     * the alphabet observer. All checks read one snapshot taken at the start, so the updates made
     * here do not affect later checks.
     */
    private fun validateForm(): Boolean {
        var forceFetch = false

        val stringEmptyError = R.string.error_empty_field
        val stringInvalidCharacters = R.string.error_invalid_characters
        val stringInvalidAlphabet = R.string.error_cyrillic_not_allowed
        // Determine if current country is specific ('UA' or 'RO')
        val state = formStateHolder.value
        // With UA the text must pass isCyrillicWord; every other country rejects Cyrillic, and RO
        // also rejects the letters matched by containsRomanianLetters.
        val isUkraine = state.countryCode == "UA"
        val isRomania = state.countryCode == "RO"

        // First name validation
        if (state.firstName.isBlank()) {
            formState.update {
                it.copy(firstNameError = R.string.error_form_first_name_empty)
            }
            forceFetch = true
        } else if (!forceFetch && state.firstName.isNotBlank()) {
            // The first matching branch wins: for RO, Cyrillic text gets its error before the
            // Romanian-letter branch is tried, and isNameLike is checked only once the alphabet
            // checks pass. Example, UA with first name 'John': isCyrillicWord fails, so the
            // Ukrainian-only error is set and isNameLike is not reached.
            when {
                isUkraine && !state.firstName.isCyrillicWord() -> {
                    formState.update {
                        it.copy(firstNameError = R.string.error_only_ukrainian_characters_allowed)
                    }
                    forceFetch = true
                }
                !isUkraine && state.firstName.containsCyrillic() -> {
                    formState.update {
                        it.copy(firstNameError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
                isRomania && state.firstName.containsRomanianLetters() -> {
                    formState.update {
                        it.copy(firstNameError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
                !state.firstName.isNameLike() -> {
                    formState.update {
                        it.copy(firstNameError = stringInvalidCharacters)
                    }
                    forceFetch = true
                }
            }
        }

        if (state.lastName.isBlank()) {
            formState.update {
                it.copy(lastNameError = R.string.error_form_last_name_empty)
            }
            forceFetch = true
        } else if (state.lastName.isNotBlank()) {
            // Same order as the first name: blank gives the empty-field error, otherwise the first
            // failing alphabet or name-shape check sets the error.
            when {
                isUkraine && !state.lastName.isCyrillicWord() -> {
                    formState.update {
                        it.copy(lastNameError = R.string.error_only_ukrainian_characters_allowed)
                    }
                    forceFetch = true
                }
                !isUkraine && state.lastName.containsCyrillic() -> {
                    formState.update {
                        it.copy(lastNameError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
                isRomania && state.lastName.containsRomanianLetters() -> {
                    formState.update {
                        it.copy(lastNameError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
                !state.lastName.isNameLike() -> {
                    formState.update {
                        it.copy(lastNameError = stringInvalidCharacters)
                    }
                    forceFetch = true
                }
            }
        }

        // Street validation
        if (state.street.isBlank()) {
            formState.update {
                it.copy(streetError = R.string.error_form_street_empty)
            }
            forceFetch = true
        } else {
            // Street, building, apartment and city go through the same alphabet checks but have no
            // isNameLike check.
            when {
                isUkraine && !state.street.isCyrillicWord() -> {
                    formState.update {
                        it.copy(streetError = R.string.error_only_ukrainian_characters_allowed)
                    }
                    forceFetch = true
                }
                !isUkraine && state.street.containsCyrillic() -> {
                    formState.update {
                        it.copy(streetError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
                isRomania && state.street.containsRomanianLetters() -> {
                    formState.update {
                        it.copy(streetError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
            }
        }

        // Building number validation
        if (state.building.isBlank()) {
            formState.update {
                it.copy(buildingError = R.string.error_form_building_empty)
            }
            forceFetch = true
        } else {
            when {
                isUkraine && !state.building.isCyrillicWord() -> {
                    formState.update {
                        it.copy(buildingError = R.string.error_only_ukrainian_characters_allowed)
                    }
                    forceFetch = true
                }
                !isUkraine && state.building.containsCyrillic() -> {
                    formState.update {
                        it.copy(buildingError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
                isRomania && state.building.containsRomanianLetters() -> {
                    formState.update {
                        it.copy(buildingError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
            }
        }

        // Apartment validation
        if (state.apartment.isNotBlank()) {
            // The apartment is optional: blank text passes, and only a non-blank value is checked.
            when {
                isUkraine && !state.apartment.isCyrillicWord() -> {
                    formState.update {
                        it.copy(apartmentError = R.string.error_only_ukrainian_characters_allowed)
                    }
                    forceFetch = true
                }
                !isUkraine && state.apartment.containsCyrillic() -> {
                    formState.update {
                        it.copy(apartmentError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
                isRomania && state.apartment.containsRomanianLetters() -> {
                    formState.update {
                        it.copy(apartmentError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
            }
        }

        // Postcode validation
        if (getPostcode().isBlank()) {
            // Only emptiness of the masked postcode is tested; no format check is made here.
            formState.update {
                it.copy(postcodeError = R.string.error_form_postcode_empty)
            }
            forceFetch = true
        }

        // City validation
        if (state.city.isBlank()) {
            formState.update {
                it.copy(cityError = R.string.error_form_city_empty)
            }
            forceFetch = true
        } else {
            when {
                isUkraine && !state.city.isCyrillicWord() -> {
                    formState.update {
                        it.copy(cityError = R.string.error_only_ukrainian_characters_allowed)
                    }
                    forceFetch = true
                }
                !isUkraine && state.city.containsCyrillic() -> {
                    formState.update {
                        it.copy(cityError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
                isRomania && state.city.containsRomanianLetters() -> {
                    formState.update {
                        it.copy(cityError = stringInvalidAlphabet)
                    }
                    forceFetch = true
                }
            }
        }

        // Region validation
        if (state.region.isBlank()) {
            // A blank region fails only where isRegionRequiredUseCase says the country needs one.
            if (isRegionRequiredUseCase(state.countryCode)) {
                formState.update {
                    it.copy(regionError = stringEmptyError)
                }
                forceFetch = true
            }
        }

        // countryName changes only through selectCountry in this class, so this fails until a
        // non-blank country has been chosen.
        if (state.countryName.isBlank()) {
            formState.update {
                it.copy(countryNameError = stringEmptyError)
            }
            forceFetch = true
        }

        // Telephone validation
        if (state.telephone.isBlank()) {
            formState.update {
                it.copy(telephoneError = R.string.error_form_phone_number_empty)
            }
            forceFetch = true
        } else if (!isPhoneNumberValidUseCase(state.prefix, state.telephone, state.countryCode ?: "")) {
            formState.update {
                it.copy(telephoneError = R.string.error_wrong_phone_number)
            }
            forceFetch = true
        }

        return forceFetch
    }

    /**
     * Returns the postcode as it will be submitted: the raw input when the country has no mask,
     * otherwise the input formatted by MaskFormatter with that mask. It reads the state at call
     * time, so the city collector gets the current mask even though it runs after the debounce.
     */
    fun getPostcode(): String {
        return formState.value.let {
            val postcodeMask = it.postcodeMask
            return if (postcodeMask == null) it.postcode else MaskFormatter(postcodeMask).format(it.postcode)
        }
    }

    fun selectCountry(country: String, shouldStopRegionReloading: Boolean) {
        // A blank name is ignored, and reselecting the current country returns early, so its
        // region, prefix and region list are kept.
        if (country.isBlank()) return

        if (country == formStateHolder.value.countryName) return
        // An unknown name gives a null code, which is passed on to the use cases below as is.
        val countryCode = countryCodeByName[country]
        // Only LV marks the postcode as carrying a country prefix.
        val isLatvia = countryCode == "LV"
        val isRomanianLocale = isRegionRequiredUseCase(countryCode)
        val postcodeMask = getPostcodeMaskUseCase(countryCode)
        val isAlphaNumericPostcode = isAlphaNumericPostCodeUseCase(countryCode)

        // Changing the country clears the region, since the old one belongs to the previous
        // country, and sets the postcode mask and format flags; the postcode text itself is not
        // reformatted here.
        formState.update {
            it.copy(
                region = "",
                isRegionRequired = isRomanianLocale,
                countryName = country,
                countryNameError = null,
                countryCode = countryCode,
                postcodeMask = postcodeMask,
                isPostcodeHasCountryPrefix = isLatvia,
                isAlphaNumericPostcode = isAlphaNumericPostcode
            )
        }
        // Set prefix
        val curCountryCode =
            countryCodeByName.entries.find { it.key == formState.value.countryName }?.value ?: ""
        // The code is looked up again from the name just stored. That gives the same code, or an
        // empty string for an unknown name. The prefix then becomes the regionNamesByCode entry
        // for that code, or an empty string when there is none, replacing any prefix picked
        // earlier.
        val name = regionNamesByCode.entries.find { it.key == curCountryCode }?.value
        formState.update {
            it.copy(
                prefix = name ?: ""
            )
        }
        val isRomanianCountryCode = isRegionRequiredUseCase(
            formStateHolder.value.countryCode
        )
        // Regions load in a coroutine after the state update. When shouldStopRegionReloading is
        // true nothing is fetched and the previous region list stays. Otherwise, countries that
        // require a region get their regions from the store and all others get an empty list.
        launchInViewModelScope("reload_regions_by_country_in_cart_new_address", true) {
            if (!shouldStopRegionReloading) {
                regionsByCountry = if (isRomanianCountryCode) {
                    storeRepository.getRegions(formStateHolder.value.countryCode.orEmpty())
                } else {
                    emptyMap()
                }
                formState.update {
                    it.copy(regions = regionsByCountry.values.toList())
                }
            }
        }
    }



    /**
     * The form's events (declared nowhere; written from the screen's call): a field's change sets it and clears its
     * error, the country's selects it; save checks the form and gives back the return's address with the form's fields.
     */
    fun onEvent(event: ReturnAddressEvent) {
        // Each field change clears only that field's error. PrefixChange clears none, so a phone
        // error stays until the number itself changes.
        when (event) {
            is FirstNameChange -> formState.update { it.copy(firstName = event.value, firstNameError = null) }
            is LastNameChange -> formState.update { it.copy(lastName = event.value, lastNameError = null) }
            is StreetChange -> formState.update { it.copy(street = event.value, streetError = null) }
            is BuildingChange -> formState.update { it.copy(building = event.value, buildingError = null) }
            is ApartmentChange -> formState.update { it.copy(apartment = event.value, apartmentError = null) }
            is PostcodeChange -> formState.update { it.copy(postcode = event.value, postcodeError = null) }
            is CityChange -> formState.update { it.copy(city = event.value, cityError = null) }
            is RegionChange -> formState.update { it.copy(region = event.value, regionError = null) }
            is PrefixChange -> formState.update { it.copy(prefix = event.value) }
            is PhoneChange -> formState.update { it.copy(telephone = event.value, telephoneError = null) }
            is CountryChange -> selectCountry(event.value, false)
            // When errors were found, the screen gets an error event and no address is emitted.
            SaveAddressClicked -> if (validateForm()) {
                formStateHolderErrorSource.setEvent(true)
            } else {
                val state = formStateHolder.value
                // Copies the incoming address and overwrites the form's fields, trimming all text
                // except the region. The street becomes three entries, with an empty apartment
                // entry when it was left blank. The telephone joins the prefix and the trimmed
                // number, e.g. prefix '+48' and ' 123456789 ' give '+48123456789'.
                addressResult.setEvent(cartAddress.copy(
                    firstName = state.firstName.trim(),
                    lastName = state.lastName.trim(),
                    region = state.region,
                    countryCode = state.countryCode.orEmpty(),
                    street = listOf(state.street.trim(), state.building.trim(), state.apartment.trim()),
                    postcode = getPostcode().trim(),
                    city = state.city.trim(),
                    telephone = state.prefix + state.telephone.trim(),
                ))
            }
        }
    }

    /**
     * Computes a field's alphabet error from the country and the text, keeping errors of other
     * kinds.
     */
    companion object {
        // Returns the alphabet error for the input in the given country, clearing a stale one
        private fun validateCharactersForCountry(
            viewModel: ReturnAddressViewModel,
            countryCode: String?,
            input: String?,
            currentError: Int?
        ): Int? {
            // Only these two ids count as alphabet errors. Any other error, such as an empty-field
            // one, is returned unchanged unless a new alphabet error replaces it.
            val isCyrillicError = currentError == R.string.error_only_ukrainian_characters_allowed ||
                    currentError == R.string.error_cyrillic_not_allowed

            // For UA, non-blank text that fails isCyrillicWord gets the Ukrainian-only error, and
            // blank text never does. Example: a city of 'Київ' has no alphabet error under UA;
            // after a switch to PL, containsCyrillic matches below and the error becomes
            // error_cyrillic_not_allowed.
            return if (countryCode == "UA") {
                // Ukrainian validation
                if (!input.isNullOrBlank() && !input.isCyrillicWord()) {
                    R.string.error_only_ukrainian_characters_allowed
                } else if (isCyrillicError) {
                    // The text now passes, so a leftover alphabet error, including one set under
                    // another country, is cleared.
                    null
                } else {
                    currentError
                }
            } else {
                // Non-Ukrainian validation
                when {
                    // Cyrillic is tested first, and Romanian letters reuse the same error id, so
                    // both cases show one message.
                    input?.containsCyrillic() == true -> R.string.error_cyrillic_not_allowed
                    countryCode == "RO" && input?.containsRomanianLetters() == true -> R.string.error_cyrillic_not_allowed
                    // Clears an alphabet error the text no longer earns, e.g. Latin text that had
                    // the Ukrainian-only error before a switch from UA to another country.
                    isCyrillicError -> null
                    else -> currentError
                }
            }
        }
    }
}

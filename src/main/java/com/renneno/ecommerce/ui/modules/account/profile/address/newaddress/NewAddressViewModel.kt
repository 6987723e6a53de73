/*
 * Backs the add/edit address form by keeping one NewAddressUiState in a MutableStateFlow, exposing
 * it read-only and rewriting it as events, country changes and background lookups arrive. On
 * creation it reads the navigation arguments and loads country names and phone prefixes, applying
 * the edited address's country. It also starts a watcher that sets per-field alphabet errors on
 * every state change, starts a debounced postcode-to-cities lookup and preloads a feedback form. A
 * country change resets the country-dependent fields and reloads the region list that later turns
 * the region text into a Region. isNotValidFields marks every failing field, and buildAddress or
 * buildUpdatedAddress turns the trimmed state into an Address for a new or edited entry.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import app.account.change.NewAddressUiState
import addressform.NewAddressAction
import addressform.NewAddressEvent
import addressform.CountryChanged
import addressform.NewAddressFieldChanged
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.renneno.ecommerce.data.api.enums.VatIdValidationStatus
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.api.models.Region
import com.renneno.ecommerce.data.api.models.RegionsResponse
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.AppInfo
import app.core.RxSchedulers
import core.containsCyrillic
import core.containsRomanianLetters
import core.isCyrillicWord
import core.isNameLike
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import mask.MaskFormatter
import phonecodes.GetPhoneCodesUseCase
import adapters.GetPrefixFromPhoneNumberUseCase
import phonevalidation.IsPhoneNumberValidUseCase
import pl.com.renneno.ecommerce.R
import postcode.GetPostcodeMaskUseCase
import postcodeformat.IsAlphaNumericPostCodeUseCase
import app.cart5.AppPreferences
import region.IsRegionRequiredUseCase
import vatid.GetVatIdValidationStatus
import java.io.Serializable
import kotlinx.coroutines.rx3.await

/**
 * Navigation arguments arrive through savedStateHandle and are read only in the first init block;
 * the repositories and use cases supply country, region, postcode, phone and VAT rules.
 */
class NewAddressViewModel(
    private val schedulers: RxSchedulers,
    val accountRepository: AccountRepository,
    internal val storeRepository: StoreRepository,
    private val preferencesRepository: AppPreferences,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val getPrefixFromPhoneNumberUseCase: GetPrefixFromPhoneNumberUseCase,
    private val isPhoneNumberValidUseCase: IsPhoneNumberValidUseCase,
    private val getPostcodeMaskUseCase: GetPostcodeMaskUseCase,
    private val isAlphaNumericPostCodeUseCase: IsAlphaNumericPostCodeUseCase,
    private val isRegionRequiredUseCase: IsRegionRequiredUseCase,
    private val getVatIdValidationStatus: GetVatIdValidationStatus,
    private val getCitiesByPostcodeUseCase: GetCitiesByPostcodeUseCase,
    private val appInfo: AppInfo,
    internal val feedbackFormRepository: FeedbackFormRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Maps country name to country id, built from storeRepository countries with nameless ones
     * dropped. It turns the chosen name into countryCode, the VAT country and the Address
     * countryId.
     */
    var countryNames: Map<String, String> = mapOf()
    /**
     * Keyed by each item's name, so buildAddress can look up the form's region text directly. It
     * is empty when the country needs no region or has no code.
     */
    var regionsByCode: Map<String, RegionsResponse.Item> = mapOf()
    /**
     * Maps each phone-code region to "+" plus its first calling code; onCountryChanged looks it up
     * by country id, so an entry with calling codes [48, …] yields "+48".
     */
    var regionNames: Map<String, String> = mapOf()
    /**
     * Set once from the "addressToEdit" argument; null means the form creates a new address
     * instead of editing one.
     */
    val addressToEdit: Address?
    var feedbackForm: FeedbackForm? = null

    /**
     * The single source of truth for the form; every change goes through update with copy, so
     * collectors always see whole snapshots.
     */
    internal val formState: MutableStateFlow<NewAddressUiState>

    init {
        // navigation arguments
        val address = if (savedStateHandle.contains("addressToEdit")) {
            if (!Parcelable::class.java.isAssignableFrom(Address::class.java) &&
                !Serializable::class.java.isAssignableFrom(Address::class.java)
            ) {
                throw UnsupportedOperationException(
                    Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<Address>("addressToEdit")
        } else {
            null
        }
        // showNavBar and showToolbar are only checked here: a present but null value throws, and
        // neither value is stored.
        if (savedStateHandle.contains("showNavBar") && savedStateHandle.get<Boolean>("showNavBar") == null) {
            throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        }
        if (savedStateHandle.contains("showToolbar") && savedStateHandle.get<Boolean>("showToolbar") == null) {
            throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        }
        // A present but null hideDeleteButton throws; a missing one means false.
        val hideDeleteButton = if (savedStateHandle.contains("hideDeleteButton")) {
            savedStateHandle.get<Boolean>("hideDeleteButton")
                ?: throw IllegalArgumentException(
                    "Argument \"hideDeleteButton\" of type boolean does not support null values"
                )
        } else {
            false
        }
        addressToEdit = address

        // The initial state is made of empty strings, null errors, empty lists and false flags.
        // The delete button is hidden when the argument asks for it or when there is no address to
        // edit.
        formState = MutableStateFlow(
            NewAddressUiState(
                emptyList(), emptyList(), emptyList(), emptyList(), "", null, "", null, "", null, false, "", null, "", null, "", null,
                "", null, "", null, null, false, false, "", null, "", null, false, "", null, null, "", "", null, 17, false, false,
                hideDeleteButton = hideDeleteButton || addressToEdit == null, inputErrorDueToNonUkrainianLetters = false,
            )
        )
    }

    /**
     * Must stay below the first init block, because Kotlin runs initializers in declaration order
     * and formState is only assigned there.
     */
    val formStateFlow: StateFlow<NewAddressUiState> = formState.asStateFlow()

    /**
     * loadingState is true while the counter is above zero, so a counter of 2 gives true and 0
     * gives false.
     */
    val loadingCounter = MutableLiveData(0)
    val loadingState: LiveData<Boolean> = loadingCounter.map { it > 0 }

    /**
     * Runs after every property above is initialized, since the observers started here read
     * formStateFlow and formState.
     */
    init {
        loadCountriesAndAddress()
        initializeAlphabetValidationCheck()
        initializePostcodeCitiesAutoRefreshObserver()
        preloadDorneVo()
    }

    /**
     * Reruns the load, which refreshes the maps; reapplying the same country is then ignored by
     * the equal-name guard in onCountryChanged.
     */
    public override fun onInit() {
        loadCountriesAndAddress()
    }

    private fun loadCountriesAndAddress() {
        launchInViewModelScope("load_countries_for_address", true) {
            // With duplicate country names, the last country in the list wins.
            countryNames = storeRepository.getCountries().mapNotNull { country -> country.name?.let { it to country.id } }.toMap()
            // With duplicate regions, the last entry wins.
            regionNames = getPhoneCodesUseCase().associate { it.region to "+" + it.callingCodes.first() }
            // Finds the name whose id equals address.countryId. With no match the name is empty
            // and onCountryChanged returns at its blank check; passing true keeps the current
            // isSkipVies.
            addressToEdit?.let { address ->
                val countryName = countryNames.entries.firstOrNull { it.value == address.countryId }?.key
                onCountryChanged(countryName.orEmpty(), true)
            }
        }
    }

    private fun initializeAlphabetValidationCheck() {
        // Each emitted snapshot's text fields are rechecked. The update emits again, but StateFlow
        // drops equal values, so the loop stops once a pass leaves every error unchanged.
        observeInViewModelScope(
            formStateFlow.onEach { state ->
                formState.update {
                    // Field text comes from the emitted state and existing errors from the latest
                    // value, so errors set in between, for example by isNotValidFields, reach
                    // validateAlphabet.
                    it.copy(
                        firstNameError = validateAlphabet(state.countryCode, state.firstName, it.firstNameError),
                        lastNameError = validateAlphabet(state.countryCode, state.lastName, it.lastNameError),
                        companyError = validateAlphabet(state.countryCode, state.company, it.companyError),
                        streetError = validateAlphabet(state.countryCode, state.street, it.streetError),
                        buildingError = validateAlphabet(state.countryCode, state.building, it.buildingError),
                        apartmentError = validateAlphabet(state.countryCode, state.apartment, it.apartmentError),
                        cityError = validateAlphabet(state.countryCode, state.city, it.cityError),
                    )
                }
            },
            "alphabet_validation_observer"
        )
    }

    private fun initializePostcodeCitiesAutoRefreshObserver() {
        // Only postcode changes pass, and the 500 ms debounce makes a lookup run only after typing
        // pauses that long.
        collectInViewModelScope(
            formState
                .map { it.postcode }
                .distinctUntilChanged()
                .debounce(500L)
                .map { getCityOrTransliteration() }
                .onEach { postcode ->
                    try {
                        // The second part of the result holds the cities, and their names replace
                        // state.cities.
                        val cities = getCitiesByPostcodeUseCase(postcode, formState.value.countryCode)
                        formState.update { it.copy(cities = cities.second.map { city -> city.name }) }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                    }
                }
                .catch { }
        )
    }

    private fun preloadDorneVo() {
        // feedbackForm stays null until this request completes.
        launchInViewModelScope("preload_nps_survey_address", true) {
            feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
        }
    }

    /**
     * Runs in a coroutine, so regionsByCode changes some time after onCountryChanged returns;
     * countryCode is read from formState when the coroutine runs.
     */
    private fun reloadRegionsByCountry(isRegionRequired: Boolean, isSkippableCheckBoxDeclared: Boolean) {
        launchInViewModelScope("reload_regions_by_country_in_cart_new_address", true) {
            val countryCode = formState.value.countryCode
            // When a region is required and a code exists, the fetched list is keyed by name;
            // otherwise the map is cleared so the previous country's regions are dropped.
            regionsByCode = if (isRegionRequired && countryCode != null) {
                (storeRepository.getStoresByCountry(countryCode).await() as List<RegionsResponse.Item>).associateBy { it.name }
            } else {
                emptyMap()
            }
        }
    }

    /**
     * Removes the leading '+' from the prefix and trims the number, so prefix "+48" with telephone
     * " 600100200 " gives "48600100200".
     */
    fun getFullPhoneNumber(): String {
        return with(formStateFlow.value) {
            "${prefix.trimStart('+')}${telephone.trim()}"
        }
    }

    /**
     * Returns the postcode, formatted by MaskFormatter when the country has a mask, else
     * unchanged. The result feeds the city lookup, the blank check and the Address postcode.
     */
    fun getCityOrTransliteration(): String {
        return formState.value.run {
            postcodeMask?.let { MaskFormatter(it).format(postcode) } ?: postcode
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all failing fields get errors at
     * once, and returns true if any failed. It only sets errors and never clears one for a field
     * that now passes.
     */
    suspend fun isNotValidFields(): Boolean {
        // Cyrillic is accepted only for UA; RO also rejects Romanian letters, reported with the
        // same Cyrillic message.
        val isUkrainianLocale = formStateFlow.value.countryCode == "UA"
        val isRomanianLocale = formStateFlow.value.countryCode == "RO"

        var hasError = false

        // Name checks run in order (blank, then alphabet, then isNameLike), and only the first
        // failure sets the error. The value checked comes from firstNameToValidate() rather than
        // firstName.
        if (formStateFlow.value.firstNameToValidate().isBlank()) {
            formState.update { it.copy(firstNameError = R.string.error_form_first_name_empty) }
            hasError = true
        } else if ((!isUkrainianLocale && formStateFlow.value.firstNameToValidate().containsCyrillic()) ||
            (isRomanianLocale && formStateFlow.value.firstNameToValidate().containsRomanianLetters())
        ) {
            formState.update { it.copy(firstNameError = R.string.error_cyrillic_not_allowed) }
            hasError = true
        } else if (!formStateFlow.value.firstNameToValidate().isNameLike()) {
            formState.update { it.copy(firstNameError = R.string.error_invalid_characters) }
            hasError = true
        }

        if (formStateFlow.value.lastNameToValidate().isBlank()) {
            formState.update { it.copy(lastNameError = R.string.error_form_last_name_empty) }
            hasError = true
        } else if ((!isUkrainianLocale && formStateFlow.value.lastNameToValidate().containsCyrillic()) ||
            (isRomanianLocale && formStateFlow.value.lastNameToValidate().containsRomanianLetters())
        ) {
            formState.update { it.copy(lastNameError = R.string.error_cyrillic_not_allowed) }
            hasError = true
        } else if (!formStateFlow.value.lastNameToValidate().isNameLike()) {
            formState.update { it.copy(lastNameError = R.string.error_invalid_characters) }
            hasError = true
        }

        // Company is optional, so only its alphabet is checked, and only when it is not blank.
        val companyChecked = formStateFlow.value.company.isNotBlank() &&
                ((!isUkrainianLocale && formStateFlow.value.company.containsCyrillic()) ||
                        (isRomanianLocale && formStateFlow.value.company.containsRomanianLetters()))

        if (companyChecked) {
            formState.update { it.copy(companyError = R.string.error_cyrillic_not_allowed) }
            hasError = true
        }

        if (formStateFlow.value.street.isBlank()) {
            formState.update { it.copy(streetError = R.string.error_form_street_empty) }
            hasError = true
        } else if ((!isUkrainianLocale && formStateFlow.value.street.containsCyrillic()) ||
            (isRomanianLocale && formStateFlow.value.street.containsRomanianLetters())
        ) {
            formState.update { it.copy(streetError = R.string.error_cyrillic_not_allowed) }
            hasError = true
        }

        if (formStateFlow.value.building.isBlank()) {
            formState.update { it.copy(buildingError = R.string.error_form_building_empty) }
            hasError = true
        } else if ((!isUkrainianLocale && formStateFlow.value.building.containsCyrillic()) ||
            (isRomanianLocale && formStateFlow.value.building.containsRomanianLetters())
        ) {
            formState.update { it.copy(buildingError = R.string.error_cyrillic_not_allowed) }
            hasError = true
        }

        // Apartment is optional like company: only the alphabet is checked, and only when it is
        // not blank.
        val apartmentChecked = formStateFlow.value.apartment.isNotBlank() &&
                ((!isUkrainianLocale && formStateFlow.value.apartment.containsCyrillic()) ||
                        (isRomanianLocale && formStateFlow.value.apartment.containsRomanianLetters()))

        if (apartmentChecked) {
            formState.update { it.copy(apartmentError = R.string.error_cyrillic_not_allowed) }
            hasError = true
        }

        // Postcode blankness is judged on the masked value that will be stored.
        if (getCityOrTransliteration().isBlank()) {
            formState.update { it.copy(postcodeError = R.string.error_form_postcode_empty) }
            hasError = true
        }

        if (formStateFlow.value.city.isBlank()) {
            formState.update { it.copy(cityError = R.string.error_form_city_empty) }
            hasError = true
        } else if ((!isUkrainianLocale && formStateFlow.value.city.containsCyrillic()) ||
            (isRomanianLocale && formStateFlow.value.city.containsRomanianLetters())
        ) {
            formState.update { it.copy(cityError = R.string.error_cyrillic_not_allowed) }
            hasError = true
        }

        // An empty region is an error only where isRegionRequiredUseCase says so for the current
        // countryCode.
        if (formStateFlow.value.region.isBlank()) {
            if (isRegionRequiredUseCase(formStateFlow.value.countryCode)) {
                formState.update { it.copy(regionError = R.string.error_empty_field) }
                hasError = true
            }
        }

        if (formStateFlow.value.countryName.isBlank()) {
            formState.update { it.copy(countryNameError = R.string.error_empty_field) }
            hasError = true
        }

        // A blank phone gets the empty error; otherwise the prefix and number are validated
        // together, with a null countryCode passed as "".
        if (formStateFlow.value.telephone.isBlank()) {
            formState.update { it.copy(telephoneError = R.string.error_form_phone_number_empty) }
            hasError = true
        } else if (!isPhoneNumberValidUseCase(
                prefix = formStateFlow.value.prefix,
                phoneNumber = formStateFlow.value.telephone,
                countryCode = formStateFlow.value.countryCode.orEmpty()
            )
        ) {
            formState.update { it.copy(telephoneError = R.string.error_wrong_phone_number) }
            hasError = true
        }

        val countryValidationCode = formState.value.vatId
        // The VAT country is the country id looked up by name, not state.countryCode; an unknown
        // name gives null.
        val countryCode = countryNames[formStateFlow.value.countryName]

        val vatIdValidation = getVatIdValidationStatus(
            countryValidationCode = countryValidationCode,
            isoCountryCode = countryCode,
            isSkipVies = formStateFlow.value.isSkipVies
        )

        // VIES, HMRC and FORMAT or NIP statuses each map to their own message; any other status
        // leaves vatIdError as it was.
        if (vatIdValidation == VatIdValidationStatus.VIES_ERROR) {
            formState.update { it.copy(vatIdError = R.string.error_wrong_vat_id_vies) }
            hasError = true
        }

        if (vatIdValidation == VatIdValidationStatus.HMRC_ERROR) {
            formState.update { it.copy(vatIdError = R.string.error_wrong_vat_id_hmrc) }
            hasError = true
        }

        if (vatIdValidation == VatIdValidationStatus.FORMAT_ERROR || vatIdValidation == VatIdValidationStatus.NIP_ERROR) {
            formState.update { it.copy(vatIdError = R.string.error_wrong_vat_id) }
            hasError = true
        }

        return hasError
    }

    fun onCountryChanged(
        countryName: String,
        isSkippableCheckBoxDeclared: Boolean,
    ) {
        // Ignores blank names and re-selection of the current country, so repeated loads do not
        // wipe the region and VAT fields.
        if (countryName.isBlank()) return
        if (countryName == formStateFlow.value.countryName) return

        val countryCode = countryNames[countryName]

        // isSkipVies survives only when isSkippableCheckBoxDeclared is true. Postcode mask,
        // alphanumeric flag and region rule follow the new code, and LV postcodes are marked as
        // carrying a country prefix. A name missing from countryNames leaves countryCode null, and
        // that null goes to the use cases.
        formState.update { currentState ->
            currentState.copy(
                isSkipVies = isSkippableCheckBoxDeclared && currentState.isSkipVies,
                vatIdError = null,
                postcodeMask = getPostcodeMaskUseCase(countryCode),
                isPostcodeHasCountryPrefix = countryCode == "LV",
                isAlphaNumericPostcode = isAlphaNumericPostCodeUseCase(countryCode),
                region = "",
                isRegionRequired = isRegionRequiredUseCase(countryCode),
                countryName = countryName,
                countryNameError = null,
                countryCode = countryCode,
            )
        }

        // The prefix is found by country id in regionNames; with no match it becomes empty.
        val countryNameAsKey = countryNames[formState.value.countryName] ?: ""
        formState.update {
            it.copy(
                prefix = regionNames[countryNameAsKey] ?: ""
            )
        }

        // The region rule is recomputed for the stored code and passed on as isRegionRequired.
        val isRomanianLocale = isRegionRequiredUseCase(formStateFlow.value.countryCode)

        reloadRegionsByCountry(
            isRomanianLocale,
            isSkippableCheckBoxDeclared
        )
    }

    /**
     * Returns the alphabet error a field should have, clearing only the two alphabet errors it
     * owns.
     */
    private fun validateAlphabet(
        countryCode: String?,
        field: String?,
        currentError: Int?,
    ): Int? {
        // Other errors, such as the empty-field ones, are passed through untouched.
        val fieldError =
            currentError == R.string.error_only_ukrainian_characters_allowed ||
                    currentError == R.string.error_cyrillic_not_allowed

        return when {
            // For UA, a non-blank value that is not a Cyrillic word gets the UA error, so "Kyiv"
            // fails and "Київ" clears it.
            countryCode == "UA" -> if (!field.isNullOrBlank() && !field.isCyrillicWord())
                R.string.error_only_ukrainian_characters_allowed
            else
                if (fieldError) null else currentError

            // Elsewhere any Cyrillic, or Romanian letters under RO, gives the Cyrillic error, so
            // "Иван" under PL fails.
            field?.containsCyrillic() == true ||
                    (countryCode == "RO" && field?.containsRomanianLetters() == true)
            -> R.string.error_cyrillic_not_allowed

            else -> if (fieldError) null else currentError
        }
    }

    /** The form's events (the screen's [NewAddressEvent]s): a field's new value, the top bar's back, and save (a new address, or the one being edited). */
    fun onEvent(event: NewAddressEvent) {
        when (event) {
            NewAddressAction.NavigateBack -> navigateBack()
            // Submission runs in a coroutine and updates the edited address when there is one,
            // otherwise creates a new one.
            NewAddressAction.SubmitAddress -> launchInViewModelScope("submit_address") { if (addressToEdit == null) submitNewAddress() else submitUpdateAddress() }
            is CountryChanged -> onCountryChanged(event.newValue, false)
            is NewAddressFieldChanged -> formState.update { event.applyTo(it) }
        }
    }

    /**
     * countryNames.getValue throws when the trimmed country name is not a key, so a valid country
     * must be chosen first. Region is null when the form text matches no regionsByCode name, and
     * street is always the three parts street, building and apartment, empty ones kept as "".
     */
    fun buildAddress(): Address {
        return Address(
            firstName = formStateFlow.value.firstName.trim(),
            lastName = formStateFlow.value.lastName.trim(),
            region = regionsByCode[formStateFlow.value.region]?.let {
                Region(
                    regionCode = it.code,
                    regionId = it.id,
                    region = it.name
                )
            },
            countryId = countryNames.getValue(formStateFlow.value.countryName.trim()),
            street = listOf(
                formStateFlow.value.street.trim(),
                formStateFlow.value.building.trim(),
                formStateFlow.value.apartment.trim(),
            ),
            postcode = getCityOrTransliteration().trim(),
            city = formStateFlow.value.city.trim(),
            telephone = getFullPhoneNumber(),
            vatId = formStateFlow.value.vatId.trim(),
            company = formStateFlow.value.company.trim(),
            isDefaultBilling = formStateFlow.value.isDefaultBilling,
            isDefaultDelivery = formStateFlow.value.isDefaultDelivery,
            nipShouldBeVerified = formStateFlow.value.isSkipVies,
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException when no address is being edited. copy keeps
     * the original's other properties and replaces only the form fields listed.
     */
    fun buildUpdatedAddress(): Address {
        val address = requireNotNull(addressToEdit)
        return address.copy(
            firstName = formStateFlow.value.firstName.trim(),
            lastName = formStateFlow.value.lastName.trim(),
            region = regionsByCode[formStateFlow.value.region]?.let {
                Region(
                    regionCode = it.code,
                    regionId = it.id,
                    region = it.name
                )
            },
            countryId = countryNames.getValue(formStateFlow.value.countryName.trim()),
            street = listOf(
                formStateFlow.value.street.trim(),
                formStateFlow.value.building.trim(),
                formStateFlow.value.apartment.trim(),
            ),
            postcode = getCityOrTransliteration().trim(),
            city = formStateFlow.value.city.trim(),
            telephone = getFullPhoneNumber(),
            vatId = formStateFlow.value.vatId.trim(),
            company = formStateFlow.value.company.trim(),
            isDefaultBilling = formStateFlow.value.isDefaultBilling,
            isDefaultDelivery = formStateFlow.value.isDefaultDelivery,
            nipShouldBeVerified = formStateFlow.value.isSkipVies,
        )
    }
}

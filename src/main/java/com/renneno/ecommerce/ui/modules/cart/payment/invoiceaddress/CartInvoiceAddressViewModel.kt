/*
 * Drives the cart's invoice (billing) address form. It keeps the whole form in one state flow,
 * which the screen reads and changes through onEvent, and writes the form to the cart once it
 * passes its checks. On creation it loads the cart and the country names with their ids and phone
 * prefixes. It then starts two observers: one re-checks name and address fields for disallowed
 * alphabets on every state change, and one refetches city suggestions after the postcode stops
 * changing. Choosing a country resets the fields that depend on it and reloads regions. Submit
 * runs every field check, then sets the built address as the cart's billing address.
 */
package com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import com.renneno.ecommerce.data.api.enums.VatIdValidationStatus
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.Region
import com.renneno.ecommerce.data.api.models.RegionsResponse
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

import core.AppInfo as AppConfig
import app.core.EventLiveData
import core.containsCyrillic
import core.containsRomanianLetters
import core.isCyrillicWord
import core.isNameLike

import app.cart.invoice.CartInvoiceAddressUiState
import app.ui5.toCartAddress
import kotlinx.coroutines.flow.update

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet

import timber.log.Timber

import mask.MaskFormatter as PostcodeMask

import app.ui.pagecontainer.PhoneNumberFormatter

import phonecodes.GetPhoneCodesUseCase

import pl.com.renneno.ecommerce.R

import postcode.GetPostcodeMaskUseCase

import postcodeformat.IsAlphaNumericPostCodeUseCase

import app.cart5.AppPreferences

import adapters.GetPrefixFromPhoneNumberUseCase

import region.IsRegionRequiredUseCase

import kotlinx.coroutines.rx3.await

import phonevalidation.IsPhoneNumberValidUseCase

import vatid.GetVatIdValidationStatus as GetVatIdValidationStatusUseCase

class CartInvoiceAddressViewModel(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository,
    private val getCitiesByPostcodeUseCase: GetCitiesByPostcodeUseCase,
    private val appInfo: AppConfig,
    private val isPhoneNumberValidUseCase: IsPhoneNumberValidUseCase,
    private val getPrefixFromPhoneNumberUseCase: GetPrefixFromPhoneNumberUseCase,
    private val isRegionRequiredUseCase: IsRegionRequiredUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val getPostcodeMaskUseCase: GetPostcodeMaskUseCase,
    private val isAlphaNumericPostCodeUseCase: IsAlphaNumericPostCodeUseCase,
    private val preferencesRepository: AppPreferences,
    private val getVatIdValidationStatus: GetVatIdValidationStatusUseCase,
) : BaseViewModel() {

    /**
     * Navigation arguments are read from the saved state, so they survive process recreation;
     * cartAddress may be null, and every use below goes through a safe call.
     */
    private val args = CartInvoiceAddressFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val cartAddress = args.cartAddress

    /**
     * Single source of truth for the form. isGuest is true when the stored auth token is blank.
     * The remaining fields start empty or null and are filled by the loaders and by FieldChanged
     * events.
     */
    private val state = MutableStateFlow(
        CartInvoiceAddressUiState(
            isGuest = preferencesRepository.getAuthToken().isBlank(),
            countries = emptyList<String>(),
            regions = emptyList<String>(),
            prefixes = emptyList<String>(),
            cities = emptyList<String>(),
            "", null, "", null, "", null, false, "", null, "", null, "", null, "", null, "", null, null, false, false, "", null, "", null, false, "", null, null, "", "", null, 17, false,
        ),
    )
    val formState = state.asStateFlow()

    /**
     * Counts the operations in flight rather than holding a boolean. With two overlapping saves it
     * goes 0, 1, 2, 1, 0, and isLoading stays true until the last one finishes. If the value were
     * ever null, the safe-call arithmetic keeps it null.
     */
    private val loadingCount = MutableLiveData(0)
    val isLoading = loadingCount.map { it > 0 }
    val cartUpdatedEvent = EventLiveData<Unit>()

    /**
     * Country display name to country id, filled by loadCountriesAndAddress. buildAddress and the
     * VAT check look the id up by the chosen countryName.
     */
    private var countryCodes: Map<String, String> = mapOf()
    /**
     * Regions of the current country keyed by name, so the region name picked in the form can be
     * turned back into a Region in buildAddress.
     */
    private var regionItems: Map<String, RegionsResponse.Item> = mapOf()
    /**
     * Set only by loadCart. Reading it before that coroutine finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cart: Cart
    /**
     * Country id to phone prefix, as returned by the phone codes use case. onCountryChanged reads
     * the default prefix from it.
     */
    private var regionCodes: Map<String, String> = mapOf()

    /**
     * The loaders are started before the observers. All three only launch coroutines, so none of
     * them blocks construction.
     */
    init {
        onInit()
        initializeAlphabetValidationCheck()
        initializePostcodeCitiesAutoRefreshObserver()
    }

    /**
     * For every emitted state, recomputes the alphabet errors of the six text fields with
     * validateField. Each field's current error is passed in, so errors unrelated to alphabet,
     * such as the empty-field errors set on submit, are kept.
     */
    private fun initializeAlphabetValidationCheck() {
        formState.onEach { current ->
            state.updateAndGet {
                it.copy(
                    firstNameError = validateField(current.countryCode, current.firstName, it.firstNameError),
                    lastNameError = validateField(current.countryCode, current.lastName, it.lastNameError),
                    companyError = validateField(current.countryCode, current.company, it.companyError),
                    streetError = validateField(current.countryCode, current.street, it.streetError),
                    buildingError = validateField(current.countryCode, current.building, it.buildingError),
                    cityError = validateField(current.countryCode, current.city, it.cityError),
                )
            }
        }
            .launchInViewModelScope("alphabet_validation_observer")
    }

    /**
     * distinctUntilChanged ignores emissions where the postcode is unchanged, and debounce(500)
     * waits for half a second without typing, so the lookup runs once per settled postcode. The
     * value passed on is the masked form from getDisplayCity, not the raw text.
     */
    private fun initializePostcodeCitiesAutoRefreshObserver() {
        state.map { it.postcode }
            .distinctUntilChanged()
            .debounce(500)
            .map { getDisplayCity() }
            .onEach {
                // Old suggestions and any city error are cleared before the lookup, so suggestions
                // for the previous postcode are not shown while the new request runs.
                state.updateAndGet { current ->
                    current.copy(cities = emptyList<String>(), cityError = null)
                }
            }
            .onEach { postcode ->
                val cities = getCitiesByPostcodeUseCase.invoke(
                    countryCode = state.value.countryCode,
                    postcode = postcode,
                )
                // Only the second element of the use case's result is used; its city names become
                // the suggestion list.
                state.updateAndGet {
                    it.copy(cities = cities.second.map { city -> city.name })
                }
            }
            .launchInViewModelScope()
    }

    /**
     * Returns the error to show for one field. For UA, a non-blank value that is not a Cyrillic
     * word gets the Ukrainian-only error. For other countries, Cyrillic text, or Romanian letters
     * when the country is RO, gets the Cyrillic error. When the value passes but the field
     * currently shows one of these two alphabet errors, the result is null. Otherwise the existing
     * error is returned unchanged. Example: country UA with value "Kyiv" gives the Ukrainian-only
     * error; after the value becomes Cyrillic, the error becomes null.
     */
    private fun validateField(
        countryCode: String?,
        value: String?,
        errorMessage: Int?
    ): Int? {
        val cyrillicError = R.string.error_cyrillic_not_allowed
        val ukrainianError = R.string.error_only_ukrainian_characters_allowed
        val currentErrorIsCyrillic = errorMessage == cyrillicError || errorMessage == ukrainianError

        if (countryCode == "UA") {
            if (value != null && value.isNotBlank() && !value.isCyrillicWord()) {
                return R.string.error_only_ukrainian_characters_allowed
            }
            if (currentErrorIsCyrillic) return null
        } else {
            // && binds tighter than ||, so this reads as (has Cyrillic) or (RO and has Romanian
            // letters). RO values with Romanian letters therefore get the same Cyrillic error
            // string.
            if (value != null && value.containsCyrillic() || (countryCode == "RO" && value != null && value.containsRomanianLetters())) return cyrillicError
            if (currentErrorIsCyrillic) return null
        }

        return errorMessage
    }

    /**
     * Returns true if any check fails. It never returns early, so every failing field gets its
     * error written to state in the same pass. It only sets errors: a field that passes keeps
     * whatever error it already had.
     */
    private suspend fun isNotValidFields(): Boolean {
        val isUkrainianLocale = formState.value.countryCode == "UA"
        val isRomanianLocale = formState.value.countryCode == "RO"

        var isInvalid = false

        // Walidacja imienia
        val isFirstNameEmpty = formState.value.firstName.isBlank()
        if (isFirstNameEmpty) {
            state.updateAndGet { it.copy(firstNameError = R.string.error_form_first_name_empty) }
            isInvalid = true
        }
        // Content checks run only for a non-blank name. An alphabet error takes priority over the
        // isNameLike character check, so a field shows at most one of the two errors.
        if (!isFirstNameEmpty && formState.value.firstName.isNotBlank()) {
            if (!isUkrainianLocale && formState.value.firstName.containsCyrillic() ||
                isRomanianLocale && formState.value.firstName.containsRomanianLetters()
            ) {
                state.updateAndGet { it.copy(firstNameError = R.string.error_cyrillic_not_allowed) }
                isInvalid = true
            } else if (!formState.value.firstName.isNameLike()) {
                state.updateAndGet { it.copy(firstNameError = R.string.error_invalid_characters) }
                isInvalid = true
            }
        }

        // Walidacja nazwiska
        val isLastNameEmpty = formState.value.lastName.isBlank()
        if (isLastNameEmpty) {
            state.updateAndGet { it.copy(lastNameError = R.string.error_form_last_name_empty) }
            isInvalid = true
        }
        if (!isLastNameEmpty && formState.value.lastName.isNotBlank()) {
            if (!isUkrainianLocale && formState.value.lastName.containsCyrillic() ||
                isRomanianLocale && formState.value.lastName.containsRomanianLetters()
            ) {
                state.updateAndGet { it.copy(lastNameError = R.string.error_cyrillic_not_allowed) }
                isInvalid = true
            } else if (!formState.value.lastName.isNameLike()) {
                state.updateAndGet { it.copy(lastNameError = R.string.error_invalid_characters) }
                isInvalid = true
            }
        }

        // Walidacja firmy
        if (formState.value.company.isNotBlank() &&
            (!isUkrainianLocale && formState.value.company.containsCyrillic() ||
                isRomanianLocale && formState.value.company.containsRomanianLetters())
        ) {
            state.updateAndGet { it.copy(companyError = R.string.error_cyrillic_not_allowed) }
            isInvalid = true
        }

        // Walidacja ulicy
        if (formState.value.street.isBlank()) {
            state.updateAndGet { it.copy(streetError = R.string.error_form_street_empty) }
            isInvalid = true
        } else if (!isUkrainianLocale && formState.value.street.containsCyrillic() ||
            isRomanianLocale && formState.value.street.containsRomanianLetters()
        ) {
            state.updateAndGet { it.copy(streetError = R.string.error_cyrillic_not_allowed) }
            isInvalid = true
        }

        // Walidacja budynku
        if (formState.value.building.isBlank()) {
            state.updateAndGet { it.copy(buildingError = R.string.error_form_building_empty) }
            isInvalid = true
        } else if (!isUkrainianLocale && formState.value.building.containsCyrillic() ||
            isRomanianLocale && formState.value.building.containsRomanianLetters()
        ) {
            state.updateAndGet { it.copy(buildingError = R.string.error_cyrillic_not_allowed) }
            isInvalid = true
        }

        // Walidacja kodu pocztowego
        if (getDisplayCity().isBlank()) {
            state.updateAndGet { it.copy(postcodeError = R.string.error_form_postcode_empty) }
            isInvalid = true
        }

        // Walidacja miasta
        if (formState.value.city.isBlank()) {
            state.updateAndGet { it.copy(cityError = R.string.error_form_city_empty) }
            isInvalid = true
        } else if (!isUkrainianLocale && formState.value.city.containsCyrillic() ||
            isRomanianLocale && formState.value.city.containsRomanianLetters()
        ) {
            state.updateAndGet { it.copy(cityError = R.string.error_cyrillic_not_allowed) }
            isInvalid = true
        }

        // Walidacja regionu
        if (formState.value.region.isBlank() && isRegionRequiredUseCase(formState.value.countryCode)) {
            state.updateAndGet { it.copy(regionError = R.string.error_empty_field) }
            isInvalid = true
        }

        // Walidacja kraju
        if (formState.value.countryName.isBlank()) {
            state.updateAndGet { it.copy(countryNameError = R.string.error_empty_field) }
            isInvalid = true
        }

        // Walidacja numeru telefonu
        if (formState.value.telephone.isBlank()) {
            state.updateAndGet { it.copy(telephoneError = R.string.error_form_phone_number_empty) }
            isInvalid = true
        } else if (!isPhoneNumberValidUseCase.invoke(
                prefix = formState.value.prefix,
                phoneNumber = formState.value.telephone,
                countryCode = formState.value.countryCode ?: ""
            )) {
            state.updateAndGet { it.copy(telephoneError = R.string.error_wrong_phone_number) }
            isInvalid = true
        }

        // Walidacja VAT ID
        val validationStatus = getVatIdValidationStatus.invoke(
            countryValidationCode = formState.value.vatId,
            isoCountryCode = countryCodes[formState.value.countryName],
            isSkipVies = formState.value.isSkipVies
        )

        // Only the four error statuses listed here produce an error. Any other status leaves
        // vatIdError as it was and does not make the form invalid.
        when {
            validationStatus == VatIdValidationStatus.VIES_ERROR -> {
                state.updateAndGet { it.copy(vatIdError = R.string.error_wrong_vat_id_vies) }
                isInvalid = true
            }
            validationStatus == VatIdValidationStatus.HMRC_ERROR -> {
                state.updateAndGet { it.copy(vatIdError = R.string.error_wrong_vat_id_hmrc) }
                isInvalid = true
            }
            validationStatus == VatIdValidationStatus.FORMAT_ERROR || validationStatus == VatIdValidationStatus.NIP_ERROR -> {
                state.updateAndGet { it.copy(vatIdError = R.string.error_wrong_vat_id) }
                isInvalid = true
            }
        }

        return isInvalid
    }

    /**
     * Success fires cartUpdatedEvent and leaves the screen. Failure goes to handleError, and the
     * user stays on the form. The counter is decremented on both paths because runCatching catches
     * the failure.
     */
    private suspend fun saveAddressInCart(address: CartAddress) {
        loadingCount.value = loadingCount.value?.plus(1)
        runCatching {
            cartRepository.setBillingAddress(address).await()
        }.onFailure {
            handleError(it)
        }.onSuccess {
            // The event fires before going back, so observers are notified as soon as the address
            // has been saved.
            cartUpdatedEvent.setEvent(Unit)
            navigateBack()
        }
        loadingCount.value = loadingCount.value?.minus(1)
    }

    /**
     * Returns after logging, without touching the loading counter, when the cart address has no
     * cachedRegionId. Otherwise it sends buildAddress to the account repository and hands any
     * failure to handleError.
     */
    private suspend fun updateAccountAddress() {
        val addressId = cartAddress?.cachedRegionId
        if (addressId == null) {
            Timber.e("No original address id")
            return
        }

        loadingCount.value = loadingCount.value?.plus(1)
        runCatching {
            val address = buildAddress()
            accountRepository.updateAddress(address).await()
        }.onFailure {
            handleError(it)
        }
        loadingCount.value = loadingCount.value?.minus(1)
    }

    override fun onInit() {
        loadCountriesAndAddress()
        loadCart()
    }

    /**
     * Countries with a null name are dropped. With duplicate names, toMap keeps the last id. The
     * prefixes list is built from the ids that survive.
     */
    private fun loadCountriesAndAddress() {
        launchInViewModelScope("load_countries_for_address", true) {
            val countries = storeRepository.getCountries()
            countryCodes = countries.mapNotNull { c -> c.name?.let { it to c.id } }.toMap()
            regionCodes = getPhoneCodesUseCase(countryCodes.values.toList())
            state.updateAndGet {
                it.copy(
                    countries = countryCodes.keys.toList(),
                    prefixes = regionCodes.values.toList(),
                )
            }
        }
    }

    /**
     * Loads the cart into the lateinit field without changing the form state.
     */
    private fun loadCart() {
        launchInViewModelScope("load_cart", true) {
            cart = cartRepository.getCart().await()
        }
    }

    /**
     * The regions list is filled only when isRomanian is true, which callers take from the
     * region-required check. For other countries it is emptied, but regionItems is still replaced.
     * withReset controls whether a pending region error is cleared.
     */
    private fun reloadRegionsByCountry(isRomanian: Boolean, withReset: Boolean) {
        launchInViewModelScope("reload_regions_by_country_in_cart_invoice_address", true) {
            val regions = storeRepository.getStoresByCountry(state.value.countryCode.orEmpty()).await() as List<RegionsResponse.Item>
            regionItems = regions.associateBy { it.name }
            state.updateAndGet {
                it.copy(
                    regions = if (isRomanian) regionItems.keys.toList() else emptyList(),
                    regionError = if (withReset) null else it.regionError,
                )
            }
        }
    }

    /**
     * Builds the API address from trimmed form values. The street is always a list of three
     * entries (street, building, apartment), even when apartment is empty. A region name not found
     * in regionItems gives a null region.
     */
    fun buildAddress(): Address {
        val data = formState.value
        val regionId = cartAddress?.cachedRegionId
        val street = listOf(
            data.street.trim(),
            data.building.trim(),
            data.apartment.trim(),
        )
        val firstName = data.firstName.trim()
        val lastName = data.lastName.trim()
        val city = data.city.trim()
        val postCode = getDisplayCity().trim()
        val region = regionItems[data.region]?.let {
            Region(it.name, it.id, it.code)
        }
        // getValue throws NoSuchElementException when the trimmed country name is not a loaded
        // country, for example before countries arrive. Submit only calls this after the
        // blank-country check.
        val countryId = countryCodes.getValue(data.countryName.trim())
        val phoneNumber = getFullPhoneNumber()
        val vatId = data.vatId.trim()
        val company = data.company.trim()
        val isSkipVat = data.isSkipVies

        return Address(
            id = regionId,
            firstName = firstName,
            lastName = lastName,
            region = region,
            countryId = countryId,
            street = street,
            city = city,
            postcode = postCode,
            telephone = phoneNumber,
            vatId = vatId,
            company = company,
            nipShouldBeVerified = isSkipVat,
        )
    }

    /**
     * Strips any leading plus signs from the prefix before joining. Example: prefix "+40" with
     * telephone " 712 " passes "40" and "712" to the formatter.
     */
    fun getFullPhoneNumber() = with(formState.value) {
        val phoneCode = prefix.trimStart('+')
        val phoneNumber = telephone.trim()

        PhoneNumberFormatter.join(phoneCode, phoneNumber)
    }

    /**
     * Returns the postcode, formatted through the state's postcode mask when one is set and
     * unchanged otherwise.
     */
    fun getDisplayCity(): String = with(state.value) {
        val mask = postcodeMask
        if (mask == null) postcode else PostcodeMask(mask).format(postcode)
    }

    /**
     * Ignores blank values and re-selection of the current country, so picking the same country
     * again does not wipe the region or prefix. An unknown name gives a null country code. Every
     * use case below then receives that null.
     */
    fun onCountryChanged(value: String, isVatIdValidationEnabled: Boolean) {
        if (value.isBlank()) return
        if (value == state.value.countryName) return

        val code = countryCodes[value]

        state.updateAndGet {
            it.copy(
                countryName = value,
                countryNameError = null,
                countryCode = code,
                region = "",
                isSkipVies = if (isVatIdValidationEnabled) it.isSkipVies else false,
                vatIdError = null,
                isPostcodeHasCountryPrefix = code == "LV",
                postcodeMask = getPostcodeMaskUseCase(code),
                isRegionRequired = isRegionRequiredUseCase(code),
                isAlphaNumericPostcode = isAlphaNumericPostCodeUseCase(code),
            )
        }

        // Maps country name to id, then id to phone prefix; either miss gives an empty prefix.
        // This overwrites any prefix the user had typed.
        val defaultPrefix = countryCodes.entries.find {
            it.key == state.value.countryName
        }?.value.orEmpty().let { countryCode ->
            regionCodes.entries.find { region -> region.key == countryCode }?.value
        }.orEmpty()

        state.updateAndGet {
            it.copy(prefix = defaultPrefix)
        }

        // The region-required result decides whether regions are listed. onEvent passes false for
        // VAT validation, so isSkipVies is cleared and an existing region error is kept.
        val isRomanian = isRegionRequiredUseCase(formState.value.countryCode)

        reloadRegionsByCountry(
            isRomanian = isRomanian,
            withReset = isVatIdValidationEnabled
        )
    }

    /** The screen's events ([CartInvoiceAddressEvent]): a field's new value, the country, and save (checked, then set on the cart as its billing address). */
    fun onEvent(event: CartInvoiceAddressEvent) {
        when (event) {
            // Submit runs in its own coroutine. The address is saved only when no check failed,
            // after the Address is converted to a CartAddress. Field changes apply the event's
            // transform atomically with update.
            CartInvoiceAddressEvent.Submit -> launchInViewModelScope("save_invoice_address") { if (!isNotValidFields()) saveAddressInCart(buildAddress().toCartAddress()) }
            is CartInvoiceAddressEvent.CountryChanged -> onCountryChanged(event.name, false)
            is CartInvoiceAddressEvent.FieldChanged -> state.update(event.applyTo)
        }
    }
}

/*
 * Backs a form for entering or editing a delivery address in the cart, holding every field, error
 * and option list in one observable form state. When it is created, it loads the countries and
 * phone prefixes, picks a starting country and fills the form from the address being edited, and
 * it loads the cart in parallel. Two background observers run alongside the field updates: one
 * resets the alphabet errors on each state change, and the other fetches city suggestions a while
 * after the postcode stops changing. On submit, the form is validated, turned into an address and
 * saved to the cart, and the loading counter drives the progress indicator.
 */
package com.renneno.ecommerce.ui.modules.cart.newaddress

import android.os.Parcelable
import androidx.lifecycle.LiveData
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
import app.ui3.CartNewAddressUiState
import mask.MaskFormatter as PostcodeMask
import java.io.Serializable
import core.AppInfo
import app.core.TextValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import phonevalidation.IsPhoneNumberValidUseCase
import adapters.GetPrefixFromPhoneNumberUseCase
import region.IsRegionRequiredUseCase
import phonecodes.GetPhoneCodesUseCase
import postcode.GetPostcodeMaskUseCase
import pl.com.renneno.ecommerce.R
import postcodeformat.IsAlphaNumericPostCodeUseCase
import app.cart5.AppPreferences as PreferencesRepository
import app.util.TextResource
import timber.log.Timber
import vatid.GetVatIdValidationStatus
import app.ui.pagecontainer.PhoneNumberFormatter
import kotlinx.coroutines.rx3.await
import app.ui5.toCartAddress

public class CartNewAddressViewModel(
    savedStateHandle: SavedStateHandle,
    public val accountRepository: AccountRepository,
    public val cartRepository: CartRepository,
    public val storeRepository: StoreRepository,
    public val getCitiesByPostcodeUseCase: GetCitiesByPostcodeUseCase,
    public val appInfo: AppInfo,
    public val isPhoneNumberValidUseCase: IsPhoneNumberValidUseCase,
    public val getPrefixFromPhoneNumberUseCase: GetPrefixFromPhoneNumberUseCase,
    public val isRegionRequiredUseCase: IsRegionRequiredUseCase,
    public val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    public val getPostcodeMaskUseCase: GetPostcodeMaskUseCase,
    public val isAlphaNumericPostCodeUseCase: IsAlphaNumericPostCodeUseCase,
    public val preferencesRepository: PreferencesRepository,
    public val getVatIdValidationStatus: GetVatIdValidationStatus,
) : BaseViewModel() {

    /**
     * Filled by loadCart once the repository answers; null until then and if that load fails.
     */
    public var cart: Cart? = null

    /**
     * Read from the saved state only when the key is present; with no key the form starts empty
     * and the title is the "add" variant.
     */
    public val addressToEdit: CartAddress? = if (savedStateHandle.contains("addressToEdit")) {
        // This type check throws at construction if CartAddress is neither Parcelable nor
        // Serializable, so a misconfigured argument fails at once rather than later.
        if (!Parcelable::class.java.isAssignableFrom(CartAddress::class.java) &&
            !Serializable::class.java.isAssignableFrom(CartAddress::class.java)
        ) {
            throw UnsupportedOperationException("${CartAddress::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle.get<CartAddress>("addressToEdit")
    } else {
        null
    }

    init {
        // A "showToolbar" key that is present but holds null is rejected; a missing key is
        // accepted.
        if (savedStateHandle.contains("showToolbar") && savedStateHandle.get<Boolean>("showToolbar") == null) {
            throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        }
    }

    /**
     * Maps each country's display name to its id, which is used as the country code; filled by
     * loadCountriesAndAddress, and empty until then.
     */
    public var countryCodesByName: Map<String, String> = emptyMap()
    /**
     * Despite its name, this map is keyed by region name, matching the names the regions picker
     * shows and that getAddress looks up in state.region.
     */
    public var regionItemsByCode: Map<String, RegionsResponse.Item> = emptyMap()
    /**
     * Maps a country code to its phone prefix, as onCountrySelected reads it; the values also feed
     * the prefixes list.
     */
    public var regionNamesByCode: Map<String, String> = emptyMap()

    /**
     * Guest mode is decided once, here: a blank auth token makes isGuest true, which later makes
     * the email fields required and sends the email to the cart.
     */
    public val _formState: MutableStateFlow<CartNewAddressUiState> = MutableStateFlow(
        CartNewAddressUiState(
            preferencesRepository.getAuthToken().isBlank(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            "", null, null, "", null, "", null, "", null, false, "", null, "", null, "", null, "", null, "", null,
            null, false, false, "", null, "", null, false, "", null, null, "", "", null, 17, false,
        )
    )
    public val formState: StateFlow<CartNewAddressUiState> = _formState.asStateFlow()

    /**
     * Counts requests in flight, so overlapping saves keep the indicator on until the last one
     * ends; if the value were ever null, plus and minus would leave it null.
     */
    public val loadingCounter: MutableLiveData<Int?> = MutableLiveData(0)
    /**
     * True only while at least one request is running; a null or zero count means idle.
     */
    public val isLoading: LiveData<Boolean> = loadingCounter.map {
        it != null && it > 0
    }
    public val titleRes: Int = if (addressToEdit == null) {
        R.string.address_add
    } else {
        R.string.returns_address_title
    }

    public val savedEvent: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below _formState, loadingCounter and savedEvent; moved above them, the loads and
     * observers would see them uninitialized.
     */
    init {
        onInit()
        initializeAlphabetValidationCheck()
        initializePostcodeCitiesAutoRefreshObserver()
    }

    override fun onInit() {
        loadCountriesAndAddress()
        loadCart()
    }

    /**
     * The steps run in order inside one coroutine: countries, then phone codes, then the starting
     * country, then the edited address. The address is filled last because it reads the prefix and
     * country code that onCountrySelected has just set.
     */
    private fun loadCountriesAndAddress() {
        launchInViewModelScope("load_countries_for_address") {
            val countries = storeRepository.getCountries()
            // Countries without a name are dropped; if two countries share a name, the later one
            // wins in toMap.
            countryCodesByName = countries.mapNotNull { c -> c.name?.let { it to c.id } }.toMap()
            regionNamesByCode = getPhoneCodesUseCase(countryCodesByName.values.toList())
            _formState.update {
                it.copy(
                    countries = countryCodesByName.keys.toList(),
                    prefixes = regionNamesByCode.values.toList(),
                )
            }
            // The starting country is the edited address's country, or else the store code in
            // upper case; if no loaded country has that code, nothing is selected and the country
            // stays blank.
            val countryCode = addressToEdit?.countryCode ?: preferencesRepository.getAppStoreCode().uppercase()
            countryCodesByName.entries.find { it.value == countryCode }?.let { entry ->
                onCountrySelected(entry.key, true)
            }
            // The edited address's own fields fill the form: its street lines as street, building and
            // apartment, and its telephone without the country's prefix set just above.
            addressToEdit?.let { address ->
                _formState.update {
                    it.copy(
                        firstName = address.firstName,
                        lastName = address.lastName,
                        company = address.company.orEmpty(),
                        vatId = address.vatId.orEmpty(),
                        street = address.street.getOrNull(0).orEmpty(),
                        building = address.street.getOrNull(1).orEmpty(),
                        apartment = address.street.getOrNull(2).orEmpty(),
                        postcode = address.postcode,
                        city = address.city,
                        phoneNumber = getPrefixFromPhoneNumberUseCase.PhoneNumber(
                            address.telephone.trimStart('+'), it.phonePrefix.trimStart('+'), it.countryCode.orEmpty()
                        ).second,
                    )
                }
            }
        }
    }

    private fun loadCart() {
        launchInViewModelScope("load_cart") {
            cart = cartRepository.getCart().await()
        }
    }

    /**
     * Keeps the alphabet errors in step with every state change. Each text field goes through
     * checkAlphabetError with the error it already shows.
     */
    private fun initializeAlphabetValidationCheck() {
        observeInViewModelScope(
            formState.onEach { state ->
                fun alphabetError(value: String, error: TextResource?): TextResource? {
                    val errorRes = checkAlphabetError(this, state.countryCode, value, error?.resId)
                    // Returning the same error object when the resource id is unchanged keeps the
                    // new state equal to the old. StateFlow drops equal values, so the update does
                    // not trigger this observer again and the loop settles after one pass.
                    return if (errorRes == error?.resId) error else errorRes?.let { TextResource.fromRes(it) }
                }
                _formState.update {
                    it.copy(
                        firstNameError = alphabetError(state.firstName, it.firstNameError),
                        lastNameError = alphabetError(state.lastName, it.lastNameError),
                        companyError = alphabetError(state.company, it.companyError),
                        streetError = alphabetError(state.street, it.streetError),
                        buildingError = alphabetError(state.building, it.buildingError),
                        apartmentError = alphabetError(state.apartment, it.apartmentError),
                        cityError = alphabetError(state.city, it.cityError),
                    )
                }
            },
            "alphabet_validation_observer"
        )
    }

    /**
     * Pipeline: postcode text, then only real changes, then 500 ms of quiet, then the masked
     * postcode read from the current state, then a city lookup for the current country code.
     */
    private fun initializePostcodeCitiesAutoRefreshObserver() {
        collectInViewModelScope(
            _formState.map { it.postcode }
                .distinctUntilChanged()
                .debounce(500L)
                .map { getPostcode() }
                .onEach { postcode ->
                    runCatching { getCitiesByPostcodeUseCase(postcode, formState.value.countryCode) }
                        .onSuccess { cities -> _formState.update { it.copy(cities = cities.second.map { city -> city.name }) } }
                        .onFailure { handleError(it) }
                }
                .catch { handleError(it) }
        )
    }

    /**
     * The address is sent first; for a guest, the email is then set on the cart. Either failure is
     * caught and passed to handleError, and the event and the back navigation happen only if both
     * calls succeed.
     */
    public suspend fun saveAddressInCart(address: CartAddress) {
        loadingCounter.value = loadingCounter.value?.plus(1)
        runCatching {
            cartRepository.updateAddress(address).await()
            if (_formState.value.isGuest) {
                cartRepository.setEmailOnCart(_formState.value.email).await()
            }
        }.onFailure {
            handleError(it)
        }.onSuccess {
            savedEvent.value = Unit
            navigateBack()
        }
        // The counter is lowered on success and on failure alike, because runCatching keeps every
        // exception inside the block.
        loadingCounter.value = loadingCounter.value?.minus(1)
    }

    public suspend fun updateAccountAddress() {
        // Without the edited address's cachedRegionId there is no id to update, so the call only
        // logs and returns, and the loading count is left unchanged.
        if (addressToEdit?.cachedRegionId == null) {
            Timber.e("No original address id")
            return
        }
        loadingCounter.value = loadingCounter.value?.plus(1)
        runCatching {
            accountRepository.updateAddress(getAddress()).await()
        }.onFailure {
            handleError(it)
        }
        loadingCounter.value = loadingCounter.value?.minus(1)
    }

    /**
     * Builds the address from the current form state, with the text fields trimmed. It expects a
     * country that exists in countryCodesByName, because getValue throws NoSuchElementException
     * for a blank or unknown name.
     */
    public fun getAddress(): Address {
        val customerAddressId = addressToEdit?.cachedRegionId
        val firstName = formState.value.firstName.trim()
        val lastName = formState.value.lastName.trim()
        val state = formState.value
        // The street is always three entries (street, building, apartment), and empty ones stay as
        // empty strings. loadCountriesAndAddress reads them back by the same positions.
        val street = listOf(state.street.trim(), state.building.trim(), state.apartment.trim())
        // The postcode goes through the country's mask before trimming, so the saved value matches
        // the one that was checked.
        val postcode = getPostcode().trim()
        val city = formState.value.city.trim()
        // The region is null when the chosen name has no loaded item, for example when the country
        // needs no region and the list is empty.
        val region = regionItemsByCode[formState.value.region]?.let { item ->
            Region(item.name, item.id, item.code)
        }
        val countryCode = countryCodesByName.getValue(formState.value.country.trim())
        val telephone = getPhoneNumber()
        val vatId = formState.value.vatId.trim()
        val company = formState.value.company.trim()
        val isCompany = formState.value.isCompany
        // nipShouldBeVerified mirrors the company switch, so a private address is not sent for
        // tax-number checking.
        return Address(
            customerAddressId,
            firstName,
            lastName,
            region,
            countryCode,
            street,
            postcode,
            city,
            telephone,
            vatId,
            company,
            nipShouldBeVerified = isCompany,
        )
    }

    public fun getPhoneNumber(): String {
        val state = formState.value
        // A "+" at the start of the prefix is stripped first, so "+48" and " 600 " are passed to
        // the formatter as "48" and "600".
        return PhoneNumberFormatter.join(state.phonePrefix.trimStart('+'), state.phoneNumber.trim())
    }

    /**
     * Without a mask the raw text is returned unchanged; otherwise the text is formatted with the
     * country's mask from onCountrySelected.
     */
    public fun getPostcode(): String {
        val state = _formState.value
        val mask = state.postcodeMask
        val postcode = state.postcode
        if (mask == null) {
            return postcode
        }
        return PostcodeMask(mask).format(postcode)
    }

    /**
     * Returns true if any check fails. Every field is checked even after a failure, so all errors
     * show up at once. The errors are set here but never cleared; clearing them is left to
     * whatever updates each field.
     */
    public suspend fun isNotValidFields(): Boolean {
        var isNotValid = false
        val isUkraine = formState.value.countryCode == "UA"
        val isRomania = formState.value.countryCode == "RO"

        if (formState.value.isGuest && formState.value.email.isBlank()) {
            _formState.update { it.copy(emailError = TextResource.fromRes(R.string.error_form_email_empty)) }
            isNotValid = true
        }
        // The format check runs only when the email is not blank, so a blank guest email shows
        // just the "empty" message.
        if (formState.value.isGuest && !TextValidator.isValidEmail(formState.value.email) && !isNotValid) {
            _formState.update { it.copy(emailError = TextResource.fromRes(R.string.error_entered_wrong_email)) }
            isNotValid = true
        }
        // The server check runs only after the local email checks pass. Because the email checks
        // come first, isNotValid at this point reflects only them.
        if (formState.value.isGuest && !isNotValid) {
            val result = accountRepository.checkEmail(formState.value.email).await() as com.renneno.ecommerce.data.api.models.EmailValidationResult
            if (!result.isValid) {
                _formState.update { it.copy(emailValidationError = result.message) }
                isNotValid = true
            }
        }

        var isFirstNameBlank = false
        if (formState.value.firstNameValue.isBlank()) {
            _formState.update { it.copy(firstNameError = TextResource.fromRes(R.string.error_form_first_name_empty)) }
            isFirstNameBlank = true
            isNotValid = true
        }
        if (!isFirstNameBlank && !formState.value.firstNameValue.isBlank()) {
            // Kotlin's && binds tighter than ||, so this reads as "Cyrillic outside Ukraine, or
            // forbidden characters in Romania". For example, a Cyrillic name with country "PL"
            // fails, while the same name with "UA" passes this check.
            if (!isUkraine && TextValidator.containsCyrillic(formState.value.firstNameValue) ||
                isRomania && TextValidator.containsForbiddenRomanianCharacters(formState.value.firstNameValue)
            ) {
                _formState.update { it.copy(firstNameError = TextResource.fromRes(R.string.error_cyrillic_not_allowed)) }
                isNotValid = true
            } else if (!TextValidator.hasValidNameCharacters(formState.value.firstNameValue)) {
                _formState.update { it.copy(firstNameError = TextResource.fromRes(R.string.error_invalid_characters)) }
                isNotValid = true
            }
        }

        var isLastNameBlank = false
        if (formState.value.lastNameValue.isBlank()) {
            _formState.update { it.copy(lastNameError = TextResource.fromRes(R.string.error_form_last_name_empty)) }
            isLastNameBlank = true
            isNotValid = true
        }
        if (!isLastNameBlank && !formState.value.lastNameValue.isBlank()) {
            if (!isUkraine && TextValidator.containsCyrillic(formState.value.lastNameValue) ||
                isRomania && TextValidator.containsForbiddenRomanianCharacters(formState.value.lastNameValue)
            ) {
                _formState.update { it.copy(lastNameError = TextResource.fromRes(R.string.error_cyrillic_not_allowed)) }
                isNotValid = true
            } else if (!TextValidator.hasValidNameCharacters(formState.value.lastNameValue)) {
                _formState.update { it.copy(lastNameError = TextResource.fromRes(R.string.error_invalid_characters)) }
                isNotValid = true
            }
        }

        // The company is optional: a blank value is never an error, and a filled one gets only the
        // alphabet check.
        if (!formState.value.company.isBlank() &&
            (!isUkraine && TextValidator.containsCyrillic(formState.value.company) ||
                isRomania && TextValidator.containsForbiddenRomanianCharacters(formState.value.company))
        ) {
            _formState.update { it.copy(companyError = TextResource.fromRes(R.string.error_cyrillic_not_allowed)) }
            isNotValid = true
        }

        // The street and building are required. A blank value gets the "empty" message and skips
        // the alphabet check; a filled one gets only the alphabet check.
        if (formState.value.street.isBlank()) {
            _formState.update { it.copy(streetError = TextResource.fromRes(R.string.error_form_street_empty)) }
            isNotValid = true
        } else if (!isUkraine && TextValidator.containsCyrillic(formState.value.street) ||
            isRomania && TextValidator.containsForbiddenRomanianCharacters(formState.value.street)
        ) {
            _formState.update { it.copy(streetError = TextResource.fromRes(R.string.error_cyrillic_not_allowed)) }
            isNotValid = true
        }

        if (formState.value.building.isBlank()) {
            _formState.update { it.copy(buildingError = TextResource.fromRes(R.string.error_form_building_empty)) }
            isNotValid = true
        } else if (!isUkraine && TextValidator.containsCyrillic(formState.value.building) ||
            isRomania && TextValidator.containsForbiddenRomanianCharacters(formState.value.building)
        ) {
            _formState.update { it.copy(buildingError = TextResource.fromRes(R.string.error_cyrillic_not_allowed)) }
            isNotValid = true
        }

        // The apartment is optional in the same way as the company field.
        if (!formState.value.apartment.isBlank() &&
            (!isUkraine && TextValidator.containsCyrillic(formState.value.apartment) ||
                isRomania && TextValidator.containsForbiddenRomanianCharacters(formState.value.apartment))
        ) {
            _formState.update { it.copy(apartmentError = TextResource.fromRes(R.string.error_cyrillic_not_allowed)) }
            isNotValid = true
        }

        // The masked postcode is checked, as getAddress will save it; no format rule is applied
        // beyond its being non-blank.
        if (getPostcode().isBlank()) {
            _formState.update { it.copy(postcodeError = TextResource.fromRes(R.string.error_form_postcode_empty)) }
            isNotValid = true
        }

        if (formState.value.city.isBlank()) {
            _formState.update { it.copy(cityError = TextResource.fromRes(R.string.error_form_city_empty)) }
            isNotValid = true
        } else if (!isUkraine && TextValidator.containsCyrillic(formState.value.city) ||
            isRomania && TextValidator.containsForbiddenRomanianCharacters(formState.value.city)
        ) {
            _formState.update { it.copy(cityError = TextResource.fromRes(R.string.error_cyrillic_not_allowed)) }
            isNotValid = true
        }

        // A blank region is an error only for countries where the use case marks the region as
        // required.
        if (formState.value.region.isBlank()) {
            if (isRegionRequiredUseCase(formState.value.countryCode)) {
                _formState.update { it.copy(regionError = TextResource.fromRes(R.string.error_empty_field)) }
                isNotValid = true
            }
        }

        if (formState.value.country.isBlank()) {
            _formState.update { it.copy(countryError = TextResource.fromRes(R.string.error_empty_field)) }
            isNotValid = true
        }

        if (formState.value.phoneNumber.isBlank()) {
            _formState.update { it.copy(phoneNumberError = TextResource.fromRes(R.string.error_form_phone_number_empty)) }
            isNotValid = true
        } else {
            val prefix = formState.value.phonePrefix
            val phoneNumber = formState.value.phoneNumber
            // A null country code becomes an empty string before the validity check.
            val countryCode = formState.value.countryCode ?: ""
            if (!isPhoneNumberValidUseCase(prefix, phoneNumber, countryCode)) {
                _formState.update { it.copy(phoneNumberError = TextResource.fromRes(R.string.error_wrong_phone_number)) }
                isNotValid = true
            }
        }

        // The VAT check gets the code for the selected country name, or null when the name is
        // unknown. Only the four error statuses below block the save; any other status passes.
        val status = getVatIdValidationStatus(
            formState.value.vatId,
            countryCodesByName[formState.value.country],
            formState.value.isCompany,
        )
        if (status == VatIdValidationStatus.VIES_ERROR) {
            _formState.update { it.copy(vatIdError = TextResource.fromRes(R.string.error_wrong_vat_id_vies)) }
            isNotValid = true
        }
        if (status == VatIdValidationStatus.HMRC_ERROR) {
            _formState.update { it.copy(vatIdError = TextResource.fromRes(R.string.error_wrong_vat_id_hmrc)) }
            isNotValid = true
        }
        if (status == VatIdValidationStatus.FORMAT_ERROR || status == VatIdValidationStatus.NIP_ERROR) {
            _formState.update { it.copy(vatIdError = TextResource.fromRes(R.string.error_wrong_vat_id)) }
            isNotValid = true
        }
        return isNotValid
    }

    /**
     * An empty choice or a repeat of the current country is ignored, so choosing the same country
     * again keeps the region and company settings.
     */
    public fun onCountrySelected(country: String, isInitialSelection: Boolean) {
        if (country.isBlank() || country == formState.value.country) {
            return
        }
        val countryCode = countryCodesByName[country]
        // A new country clears the region and VAT error and recomputes the mask, postcode type and
        // region requirement. A user's change also turns off the company switch, while the first
        // automatic selection keeps the value already in the form.
        _formState.update {
            it.copy(
                isCompany = if (isInitialSelection) it.isCompany else false,
                vatIdError = null,
                postcodeMask = getPostcodeMaskUseCase(countryCode),
                isLatvia = countryCode == "LV",
                isAlphaNumericPostcode = isAlphaNumericPostCodeUseCase(countryCode),
                region = "",
                isRegionRequired = isRegionRequiredUseCase(countryCode),
                country = country,
                countryError = null,
                countryCode = countryCode,
            )
        }
        // This looks the code up again from the country name just stored. For example, a name with
        // code "PL" takes its prefix from regionNamesByCode["PL"], and a country with no known
        // prefix gets an empty prefix.
        val selectedCountryCode =
            countryCodesByName.entries.find { it.key == _formState.value.country }?.value ?: ""
        // The phone prefix follows the selected country
        _formState.update { state ->
            val prefix = regionNamesByCode.entries.find { it.key == selectedCountryCode }?.value
            state.copy(phonePrefix = prefix ?: "")
        }
        reloadRegionsByCountry(isRegionRequiredUseCase(formState.value.countryCode), isInitialSelection)
    }

    /**
     * Runs in the background, so the region list arrives after onCountrySelected returns.
     * Countries that need no region get an empty list, without a request.
     */
    private fun reloadRegionsByCountry(isRegionRequired: Boolean, isInitialSelection: Boolean) {
        launchInViewModelScope("reload_regions_by_country_in_cart_new_address", true) {
            val items = if (isRegionRequired) {
                storeRepository.getStoresByCountry(formState.value.countryCode.orEmpty()).await() as List<RegionsResponse.Item>
            } else {
                emptyList()
            }
            regionItemsByCode = items.associateBy { it.name }
            _formState.update { state ->
                state.copy(
                    regions = items.map { it.name },
                    region = if (isInitialSelection) addressToEdit?.region.orEmpty() else state.region,
                )
            }
        }
    }

    /** The screen's events ([CartNewAddressEvent]): a field's new value, the top bar's back, and save (checked, then set on the cart). */
    fun onEvent(event: CartNewAddressEvent) {
        when (event) {
            CartNewAddressAction.NavigateBack -> navigateBack()
            // Save runs in a coroutine: validation, including the server email check, must pass
            // before the address is built, marked to be kept in the address book and sent to the
            // cart.
            CartNewAddressAction.Submit -> launchInViewModelScope("save_cart_address") { if (!isNotValidFields()) saveAddressInCart(getAddress().toCartAddress().withSaveInAddressBook()) }
            is CartNewAddressCountryChanged -> onCountrySelected(event.newValue, false)
            is CartNewAddressFieldChanged -> _formState.update { event.applyTo(it) }
        }
    }

    public companion object {

        /**
         * Returns the error to show for one field after an alphabet check. For "UA", any non-blank
         * text that is not Ukrainian-only gets error_only_ukrainian_characters_allowed. For other
         * countries, any Cyrillic, or for "RO" a forbidden Romanian character, gets
         * error_cyrillic_not_allowed.
         */
        @JvmStatic
        fun checkAlphabetError(
            viewModel: CartNewAddressViewModel,
            countryCode: String?,
            value: String?,
            previousErrorRes: Int?,
        ): Int? {
            val hadAlphabetError =
                previousErrorRes == R.string.error_only_ukrainian_characters_allowed || previousErrorRes == R.string.error_cyrillic_not_allowed

            return if (countryCode == "UA") {
                if (value != null && !value.isBlank() && !TextValidator.isUkrainianOnly(value)) {
                    R.string.error_only_ukrainian_characters_allowed
                } else {
                    // When the text passes, an earlier alphabet error is cleared to null. Any
                    // other earlier error, such as "field empty", is returned as it was.
                    if (hadAlphabetError) null else previousErrorRes
                }
            } else {
                if ((value != null && TextValidator.containsCyrillic(value)) ||
                    (countryCode == "RO" && value != null && TextValidator.containsForbiddenRomanianCharacters(value))
                ) {
                    R.string.error_cyrillic_not_allowed
                } else {
                    if (hadAlphabetError) null else previousErrorRes
                }
            }
        }
    }
}

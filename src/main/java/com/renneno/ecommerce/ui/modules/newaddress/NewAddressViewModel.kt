/*
 * Backs a form that creates a new address or edits an existing one, and can delete the edited
 * address. On construction it loads the country list and fills the country and phone prefix
 * options. It then prefills the form from addressToEdit, or in create mode picks the store's
 * country, and loads that country's regions. Form fields are two-way LiveData; postcode mask,
 * region requirement and postcode type are derived from selectedCountry. Each submit first runs
 * isNotValidFields in a coroutine and only then saves through an Rx call. All async work shares
 * the loading counter, which drives isLoading.
 */
package com.renneno.ecommerce.ui.modules.newaddress

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.renneno.ecommerce.data.api.enums.VatIdValidationStatus
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.Region
import com.renneno.ecommerce.data.api.models.RegionsResponse
import viewmodels.BaseViewModel
import addressinput.AddressRequest as AddressData
import com.google.i18n.addressinput.common.AddressField
import addressinput.AddressProblems
import addressinput.AddressDataCache as CacheData
import addressinput.AddressClientData as ClientData
import addressinput.AddressFieldVerifier as FieldVerifier
import addresscache.CacheManager as SimpleClientCacheManager
import verification.AddressVerifier as StandardAddressVerifier
import core.AppInfo
import core.SchedulerProvider
import common.Validators.hasOnlyLetters as isOnlyLetters
import streets.HouseNumberValidator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.InfoDialogEvent
import phones.PhoneNumberHelper
import prefixes.PhonePrefixProvider as PhonePrefixMapper
import pl.com.renneno.ecommerce.R
import postcodeformat.PostcodeFormatter as PostcodeMasker
import repository.AccountRepository
import repository.PreferencesRepository
import repository.StoreRepository
import regions.RegionRequirementChecker as RegionValidator
import postcodes.PostcodeValidator
import vat.VatIdRepository as VatIdValidator

/**
 * phoneNumberSplitter and phoneValidator have the same type, PhoneNumberHelper. The first splits a
 * stored telephone into prefix and number when the form is prefilled; the second checks the
 * entered phone on submit.
 */
class NewAddressViewModel(
    val schedulers: SchedulerProvider,
    val addressRepository: AccountRepository,
    val storeRepository: StoreRepository,
    val preferencesRepository: PreferencesRepository,
    val mapper: PhonePrefixMapper,
    val phoneNumberSplitter: PhoneNumberHelper,
    val phoneValidator: PhoneNumberHelper,
    val houseNumberValidator: HouseNumberValidator,
    val postcodeMasker: PostcodeMasker,
    val postcodeValidator: PostcodeValidator,
    val regionValidator: RegionValidator,
    val vatIdValidator: VatIdValidator,
    val appInfo: AppInfo,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Navigation arguments taken from saved state; their addressToEdit is null in create mode and
     * set in edit mode.
     */
    private val args = NewAddressFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Address verifier chain built here rather than injected; it is used only by
     * getAddressValidationProblems, which checks the postcode.
     */
    val addressValidator = StandardAddressVerifier(
        FieldVerifier(ClientData(CacheData(SimpleClientCacheManager(), addressapi.AddressDataLoader())))
    )

    /**
     * Stores mapping between country names and ISO-Alpha-2 codes
     */
    var countries: Map<String, String> = emptyMap()

    /**
     * Stores mapping between region names and regions
     */
    var regions: Map<String, RegionsResponse.Item> = emptyMap()

    /**
     * Stores mapping between ISO-Alpha-2 codes and phone prefixes
     */
    var countryCodes: Map<String, String> = emptyMap()
    /**
     * Option lists come from the loaded maps: countryOptions holds the keys of countries, and
     * regionOptions holds the keys of regions.
     */
    val countryOptions = MutableLiveData<List<String>>()
    val regionOptions = MutableLiveData<List<String>>()
    val phonePrefixOptions = MutableLiveData<List<String>>()
    val regionsLoaded = MutableLiveData<Boolean>()

    /**
     * Each error field holds a string resource id and is set only by isNotValidFields, one field
     * per form input.
     */
    val firstNameError = MutableLiveData<Int>()
    val lastNameError = MutableLiveData<Int>()
    val streetError = MutableLiveData<Int>()
    val postcodeError = MutableLiveData<Int>()
    val cityError = MutableLiveData<Int>()
    val regionError = MutableLiveData<Int>()
    val countryError = MutableLiveData<Int>()
    val phoneError = MutableLiveData<Int>()
    val vatIdError = MutableLiveData<Int>()
    /**
     * Carries form-level errors (company without VAT id, VAT status errors); it is reset to null
     * whenever isDefaultAddress changes, through the source added in init.
     */
    val errorMessage = MediatorLiveData<Int>()

    /**
     * Counts running operations rather than holding a flag: each call adds 1 on subscribe and
     * takes 1 away on finish. If countries and regions load at the same time, it reaches 2 and
     * stays above 0 until both finish.
     */
    val loading = MutableLiveData(0)
    /**
     * observeForever has no lifecycle owner, so this mirror into isLoading stays active for the
     * whole life of the view model.
     */
    init { loading.observeForever { isLoading.value = it > 0 } }

    val addressToEdit: Address? = args.addressToEdit

    /**
     * Text fields start as "" rather than null, so validation sees blank input until prefill runs;
     * street can still become null when the edited address has no street lines.
     */
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val companyName = MutableLiveData("")
    val vatId = MutableLiveData("")
    val street = MutableLiveData("")
    val postcode = MutableLiveData("")
    val city = MutableLiveData("")
    val region = MutableLiveData("")

    /**
     * Readable name of the country
     */
    val selectedCountry = MutableLiveData("")

    /**
     * Code of the country, for example "PL"
     */
    val countryCode = selectedCountry.map { countries[it] }
    /**
     * These derived values recompute on every country change; countryCode is null when the
     * selected name is not a key of countries, for example "" before the list has loaded.
     */
    val isAlphaNumericPostcode = countryCode.map { postcodeValidator.isAlphaNumeric(it) }
    val isRegionRequired = countryCode.map { regionValidator.isRequired(it) }
    val postcodeMask = countryCode.map { postcodeMasker.getMask(it) }
    val phonePrefix = MutableLiveData("")
    val phoneNumber = MutableLiveData("")
    val isDefaultAddress = MutableLiveData(false)
    /**
     * These stay null until prefilled in edit mode, and both saves treat null as false.
     */
    val isInvoiceAddress = MutableLiveData<Boolean?>()
    val isPostalAddress = MutableLiveData<Boolean?>()

    /**
     * Runs after the property initializers above, so the LiveData that loadCountryData writes to
     * already exist when it subscribes.
     */
    init {
        loadCountryData()
        errorMessage.addSource(isDefaultAddress) {
            errorMessage.value = null
        }
    }

    /**
     * Returns true if any check fails. It runs every check instead of stopping at the first, so
     * all error fields are set in one pass. It suspends only because the postcode verification is
     * moved to the IO dispatcher.
     */
    private suspend fun isNotValidFields(): Boolean {
        var isNotValid = false
        // Latvian postcodes are validated together with the country prefix
        val addressData = AddressData.builder()
            .setPostalCode(if (countryCode.value == "LV") "LV-${postcode.value}" else postcode.value)
            .setCountry(countries[selectedCountry.value].orEmpty())
            .setLocality(city.value)
            .setAddress(street.value)
            .build()
        // The verifier's problems are computed once up front, but only the postal code entry is
        // read from them below.
        val problems = getAddressValidationProblems(addressData)

        if (firstName.value.isNullOrBlank()) {
            firstNameError.value = R.string.error_form_first_name_empty
            isNotValid = true
        } else if (!isOnlyLetters(firstName.value)) {
            firstNameError.value = R.string.error_only_letters
            isNotValid = true
        }

        if (lastName.value.isNullOrBlank()) {
            lastNameError.value = R.string.error_form_last_name_empty
            isNotValid = true
        } else if (!isOnlyLetters(lastName.value)) {
            lastNameError.value = R.string.error_only_letters
            isNotValid = true
        }

        if (street.value.isNullOrBlank()) {
            streetError.value = R.string.error_form_street_empty
            isNotValid = true
        } else if (!houseNumberValidator.hasHouseNumber(street.value.orEmpty(), countries[selectedCountry.value])) {
            streetError.value = R.string.error_house_number_required
            isNotValid = true
        }

        if (postcode.value.isNullOrBlank()) {
            postcodeError.value = R.string.error_form_postcode_empty
            isNotValid = true
        } else if (problems.getProblem(AddressField.POSTAL_CODE) != null) {
            postcodeError.value = R.string.error_postcode_invalid
            isNotValid = true
        }

        if (city.value.isNullOrBlank()) {
            cityError.value = R.string.error_form_city_empty
            isNotValid = true
        }

        // A blank region is an error only for countries whose region regionValidator marks as
        // required.
        if (region.value.isNullOrBlank() && regionValidator.isRequired(countryCode.value)) {
            regionError.value = R.string.error_empty_field
            isNotValid = true
        }

        if (selectedCountry.value.isNullOrBlank()) {
            countryError.value = R.string.error_empty_field
            isNotValid = true
        }

        if (phoneNumber.value.isNullOrBlank()) {
            phoneError.value = R.string.error_form_phone_number_empty
            isNotValid = true
        } else if (!phoneValidator.isValid(
                phonePrefix.value.orEmpty(),
                phoneNumber.value.orEmpty(),
                countries[selectedCountry.value].orEmpty(),
            )
        ) {
            phoneError.value = R.string.error_wrong_phone_number
            isNotValid = true
        }

        // A company name requires a VAT id
        if (!companyName.value.isNullOrBlank() && vatId.value.isNullOrBlank()) {
            // errorMessage holds one value, so a VAT status error set below replaces this message;
            // only the last error set is shown.
            errorMessage.value = R.string.error_empty_field
            isNotValid = true
        }

        // The VAT check gets the id, the country code and the default flag; statuses other than
        // the four error values checked below pass.
        val vatIdStatus = vatIdValidator.validate(
            vatId.value,
            countries[selectedCountry.value],
            isDefaultAddress.value ?: false,
        )
        if (vatIdStatus == VatIdValidationStatus.VIES_ERROR) {
            errorMessage.value = R.string.error_wrong_vat_id_vies
            isNotValid = true
        }
        if (vatIdStatus == VatIdValidationStatus.HMRC_ERROR) {
            errorMessage.value = R.string.error_wrong_vat_id_hmrc
            isNotValid = true
        }
        // Format and NIP failures share one generic message.
        if (vatIdStatus == VatIdValidationStatus.FORMAT_ERROR || vatIdStatus == VatIdValidationStatus.NIP_ERROR) {
            errorMessage.value = R.string.error_wrong_vat_id
            isNotValid = true
        }
        return isNotValid
    }

    fun deleteAddress() {
        val address = addressToEdit
        // Works only in edit mode, since addressToEdit is asserted below. An address that is the
        // default for delivery or billing is not sent for deletion, and an info dialog is raised
        // instead.
        if (address?.isDefaultDelivery == true || address?.isDefaultBilling == true) {
            // A default address is not deleted
            dialogEvent.value = InfoDialogEvent(true)
            return
        }
        addressRepository.deleteAddress(address!!)
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = loading.value?.plus(1) }
            .doFinally { loading.value = loading.value?.minus(1) }
            .subscribeBy(onError = ::processError, onComplete = ::navigateToSource)
            .addTo(dataBag)
    }

    /**
     * The verifier fills problems in place rather than returning them; the call runs on
     * Dispatchers.IO so the caller's main-thread coroutine is not blocked.
     */
    suspend fun getAddressValidationProblems(addressData: AddressData): AddressProblems {
        val problems = AddressProblems()
        withContext(Dispatchers.IO) {
            addressValidator.verify(addressData, problems)
        }
        return problems
    }

    /**
     * Sorts countries by name before building a name-to-id map; associate keeps insertion order,
     * so countryOptions comes out alphabetical. If two countries share a name, the later id wins.
     * After prefill it always calls reloadRegionsByCountry(true), so regions load only once a
     * country is set.
     */
    fun loadCountryData() {
        storeRepository.getCountries()
            .map { list -> list.sortedBy { it.name } }
            .map { list -> list.associate { it.name.orEmpty() to it.id } }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = loading.value?.plus(1) }
            .doFinally { loading.value = loading.value?.minus(1) }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { data ->
                    countries = data
                    countryOptions.value = data.keys.toList()
                    countryCodes = mapper.getPrefixes(data.values)
                    phonePrefixOptions.value = countryCodes.values.toList().distinct()
                    val address = addressToEdit
                    if (address == null) {
                        // single requires exactly one store with the saved store code. Its country
                        // code is uppercased (for example "pl" becomes "PL") and looked up by
                        // value to find the country name, or "" when no country has that id.
                        val storeCountryCode = appInfo.stores
                            .single { it.code == preferencesRepository.getStoreCode() }
                            .countryCode
                            .uppercase(Locale.ROOT)
                        selectedCountry.value =
                            countries.entries.singleOrNull { it.value == storeCountryCode }?.key ?: ""
                        // Called after selectedCountry is set, because the prefix lookup reads the
                        // selected country name.
                        updatePhonePrefix()
                    } else {
                        firstName.value = address.firstName.orEmpty()
                        lastName.value = address.lastName.orEmpty()
                        companyName.value = address.company.orEmpty()
                        vatId.value = address.vatId.orEmpty()
                        // Only the first street line is shown in the form; saving writes back a
                        // one-element list.
                        street.value = address.street.firstOrNull()
                        postcode.value = address.postcode.orEmpty()
                        city.value = address.city.orEmpty()
                        // Reverse lookup from the stored country id to its display name; if the id
                        // is not found the country shows as "".
                        selectedCountry.value =
                            countries.filterValues { it == address.countryId }.keys.firstOrNull().orEmpty()
                        isPostalAddress.value = address.isDefaultDelivery == true
                        isInvoiceAddress.value = address.isDefaultBilling == true
                        // The split gets the country's phone prefix ("" if unknown) and the
                        // country id, which falls back to "PL" when the address has none.
                        val (prefix, number) = phoneNumberSplitter.split(
                            address.telephone.orEmpty(),
                            countryCodes.entries.singleOrNull { it.key == address.countryId }?.value ?: "",
                            address.countryId ?: "PL",
                        )
                        phonePrefix.value = prefix
                        phoneNumber.value = number
                    }
                    reloadRegionsByCountry(true)
                },
            )
            .addTo(dataBag)
    }

    /**
     * Resolves name to code to prefix, for example "Poland" to "PL" to "+48". When either lookup
     * has no single match the prefix becomes null.
     */
    fun updatePhonePrefix() {
        val selectedCountryCode =
            countries.entries.singleOrNull { it.key == selectedCountry.value }?.value ?: ""
        phonePrefix.value = countryCodes.entries.singleOrNull { it.key == selectedCountryCode }?.value
    }

    /**
     * fromCallable reads the selected country when the call subscribes, not when the call is
     * built. Regions are keyed by name, so two regions with the same name collapse into one. On an
     * initial load the region is chosen by the edited address's region code; later loads leave the
     * region text unchanged.
     */
    fun reloadRegionsByCountry(isInitLoad: Boolean) {
        Single.fromCallable { countries[selectedCountry.value].orEmpty() }
            .flatMap { code -> storeRepository.getRegions(code) }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = loading.value?.plus(1) }
            .doFinally { loading.value = loading.value?.minus(1) }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { data ->
                    regions = data.associateBy { it.name }
                    regionOptions.value = regions.keys.toList()
                    if (isInitLoad) {
                        // In create mode the code compared is null, so a region is preselected
                        // only if one has a null code.
                        region.value = regions
                            .filterValues { it.code == addressToEdit?.region?.regionCode }
                            .keys
                            .firstOrNull()
                    }
                },
            )
            .addTo(dataBag)
    }

    /**
     * Validation and saving run inside one launchJob. The loading counter is raised around
     * validation, an exception from validation goes to processError, and saveNewAddress runs only
     * when no check failed.
     */
    fun submitNewAddress() {
        launchJob("save_validation", true) {
            loading.value = loading.value?.plus(1)
            runCatching { isNotValidFields() }
                .onFailure { processError(it) }
                .onSuccess { isNotValid ->
                    if (!isNotValid) {
                        saveNewAddress()
                    }
                }
            loading.value = loading.value?.minus(1)
        }
    }

    /**
     * The !! assertions depend on validation having rejected blank street, postcode, city and
     * phone. getValue requires the selected name to be a key of countries. A leading '+' is
     * stripped from the prefix, so "+48" and "123456789" give "48123456789".
     */
    private fun saveNewAddress() {
        val newAddress = Address(
            firstName = firstName.value?.trim(),
            lastName = lastName.value?.trim(),
            street = listOf(street.value!!.trim()),
            postcode = postcode.value!!.trim(),
            city = city.value!!.trim(),
            region = regions[region.value]?.let { Region(it.name, it.id, it.code) },
            countryId = countries.getValue(selectedCountry.value!!.trim()),
            telephone = phonePrefix.value.orEmpty().trimStart('+') + phoneNumber.value!!.trim(),
            isDefaultDelivery = isPostalAddress.value ?: false,
            isDefaultBilling = isInvoiceAddress.value ?: false,
            vatId = vatId.value?.trim(),
            company = companyName.value?.trim(),
        )
        addressRepository.addAddress(newAddress)
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = loading.value?.plus(1) }
            .doFinally { loading.value = loading.value?.minus(1) }
            .subscribeBy(onComplete = ::navigateToSource, onError = ::processError)
            .addTo(dataBag)
    }

    /**
     * Same flow as submitNewAddress, under the same job key "save_validation", but finishes with
     * updateAddress.
     */
    fun submitUpdateAddress() {
        launchJob("save_validation", true) {
            loading.value = loading.value?.plus(1)
            runCatching { isNotValidFields() }
                .onFailure { processError(it) }
                .onSuccess { isNotValid ->
                    if (!isNotValid) {
                        updateAddress()
                    }
                }
            loading.value = loading.value?.minus(1)
        }
    }

    /**
     * copy keeps the edited address's other fields, such as its id. Unlike saveNewAddress, region
     * is always a Region object; with no match it has an empty name and code and id 0.
     */
    private fun updateAddress() {
        val address = addressToEdit!!
        val updatedAddress = address.copy(
            firstName = firstName.value?.trim(),
            lastName = lastName.value?.trim(),
            street = listOf(street.value!!.trim()),
            postcode = postcode.value!!.trim(),
            city = city.value!!.trim(),
            region = regions[region.value].let { item ->
                Region(item?.name.orEmpty(), item?.id ?: 0, item?.code.orEmpty())
            },
            countryId = countries.getValue(selectedCountry.value!!.trim()),
            telephone = phonePrefix.value!!.trimStart('+') + phoneNumber.value!!.trim(),
            isDefaultDelivery = isPostalAddress.value ?: false,
            isDefaultBilling = isInvoiceAddress.value ?: false,
            vatId = vatId.value?.trim(),
            company = companyName.value?.trim(),
        )
        addressRepository.updateAddress(updatedAddress)
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = loading.value?.plus(1) }
            .doFinally { loading.value = loading.value?.minus(1) }
            .subscribeBy(onComplete = ::navigateToSource, onError = ::processError)
            .addTo(dataBag)
    }

    /**
     * Reloads countries, which runs the prefill again: in edit mode the fields are reset from
     * addressToEdit, and in create mode the country goes back to the store's country.
     */
    override fun refresh() {
        loadCountryData()
    }
}

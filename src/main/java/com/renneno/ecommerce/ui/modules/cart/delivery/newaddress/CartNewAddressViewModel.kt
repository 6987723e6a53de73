/*
 * Backs the screen where a cart shipping address is entered or edited, through form fields that
 * the view reads and writes as LiveData. On creation, loadInitialData loads the countries and the
 * cart in parallel. The countries callback builds the name-to-code and code-to-phone-prefix maps,
 * prefills the form from the edited address or from the store's country, and then loads the
 * regions. submitForm runs isNotValidFields, which combines local checks, an address-library
 * postcode check and a remote VAT id check, and then picks one of four save paths. Every
 * asynchronous call raises loadingCounter when it starts and lowers it when it ends, so isLoading
 * stays true while any call is still running.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.newaddress

import addressapi.AddressDataLoader
import addresscache.CacheManager
import addressinput.AddressClientData
import addressinput.AddressDataCache
import addressinput.AddressFieldVerifier
import addressinput.AddressProblems
import addressinput.AddressRequest
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.renneno.ecommerce.data.api.enums.VatIdValidationStatus
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.Region
import com.renneno.ecommerce.data.api.models.RegionsResponse
import viewmodels.BaseViewModel
import com.google.i18n.addressinput.common.AddressField
import common.AppInfo
import common.SchedulerProvider
import common.Validators
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import mapping.toCartAddress
import navigation.CartNewAddressDirections
import phones.PhoneNumberHelper
import pl.com.renneno.ecommerce.R
import postcodeformat.PostcodeFormatter
import postcodes.PostcodeValidator
import prefixes.PhonePrefixProvider
import regions.RegionRequirementChecker
import repository.AccountRepository
import repository.CartRepository
import repository.PreferencesRepository
import repository.StoreRepository
import streets.HouseNumberValidator
import vat.VatIdRepository
import verification.AddressVerifier

/**
 * The view model has no persistent form state of its own: the LiveData fields are the source of
 * truth, and the maps below are filled only after the countries and regions requests succeed.
 */
class CartNewAddressViewModel(
    private val storeRepository: StoreRepository,
    private val preferencesRepository: PreferencesRepository,
    private val schedulers: SchedulerProvider,
    private val cartRepository: CartRepository,
    private val customerAccountRepository: AccountRepository,
    private val phonePrefixProvider: PhonePrefixProvider,
    private val phoneNumberSplitter: PhoneNumberHelper,
    private val phoneValidator: PhoneNumberHelper,
    private val houseNumberValidator: HouseNumberValidator,
    private val postcodeFormatter: PostcodeFormatter,
    private val postcodeValidator: PostcodeValidator,
    private val regionRequirementChecker: RegionRequirementChecker,
    private val vatIdRepository: VatIdRepository,
    private val appInfo: AppInfo,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    // address passed in the navigation arguments when an existing address is edited
    private val originalAddress: CartAddress? = if (savedStateHandle.contains("addressToEdit")) {
        // Fails fast when CartAddress implements neither Parcelable nor Serializable, since only
        // such a type can be read back from SavedStateHandle. Otherwise the edited address is read
        // under the key addressToEdit.
        if (!Parcelable::class.java.isAssignableFrom(CartAddress::class.java) &&
            !Serializable::class.java.isAssignableFrom(CartAddress::class.java)
        ) {
            throw UnsupportedOperationException(
                CartAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        savedStateHandle.get<CartAddress>("addressToEdit")
    } else {
        null
    }

    /**
     * The validator chain is built once per view model. isNotValidFields reads only the
     * POSTAL_CODE entry of its results.
     */
    private val addressValidator =
        AddressVerifier(AddressFieldVerifier(AddressClientData(AddressDataCache(CacheManager(), AddressDataLoader()))))

    // country name to country code
    private var countryCodesByName: Map<String, String> = mapOf()

    // region name to region
    private var regionsByName: Map<String, RegionsResponse.Item> = mapOf()

    // country code to phone prefix
    private var phonePrefixesByCode: Map<String, String> = mapOf()

    /**
     * Filled in name order, because the sorted list is turned into an insertion-ordered map. Two
     * countries with the same name collapse into one entry, and the later id wins.
     */
    val countryNames: MutableLiveData<List<String>> = MutableLiveData()
    val regionNames: MutableLiveData<List<String>> = MutableLiveData()
    val phonePrefixes: MutableLiveData<List<String>> = MutableLiveData()
    val regionOptions: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * Each of these holds a string resource id that isNotValidFields sets when that field fails a
     * check.
     */
    val emailError: MutableLiveData<Int> = MutableLiveData()
    val firstNameError: MutableLiveData<Int> = MutableLiveData()
    val lastNameError: MutableLiveData<Int> = MutableLiveData()
    val streetError: MutableLiveData<Int> = MutableLiveData()
    val postcodeError: MutableLiveData<Int> = MutableLiveData()
    val cityError: MutableLiveData<Int> = MutableLiveData()
    val regionError: MutableLiveData<Int> = MutableLiveData()
    val countryError: MutableLiveData<Int> = MutableLiveData()
    val phoneError: MutableLiveData<Int> = MutableLiveData()
    val vatIdError: MutableLiveData<Int> = MutableLiveData()

    /**
     * Holds the VAT-related error resource, or null. It is reset to null whenever isCompany
     * changes.
     */
    val errorMessages: MediatorLiveData<Int?> = MediatorLiveData()
    val newAddressState = MutableLiveData<CartAddress>()
    val newAddressError = MutableLiveData<String>()

    /**
     * Counts the asynchronous operations in flight. It starts at 0 and must be raised and lowered
     * in pairs.
     */
    private val loadingCounter = MutableLiveData(0)
    /**
     * isLoading mirrors the counter: with two requests running it is 2 and isLoading is true, and
     * once both finish it is 0 and isLoading is false.
     */
    init { loadingCounter.observeForever { isLoading.value = it > 0 } }

    /**
     * Set only when getCart succeeds. Until then submitForm does nothing.
     */
    private var cart: Cart? = null

    val email: MutableLiveData<String> = MutableLiveData("")
    val firstName: MutableLiveData<String> = MutableLiveData("")
    val lastName: MutableLiveData<String> = MutableLiveData("")
    val companyName: MutableLiveData<String> = MutableLiveData("")
    val vatId: MutableLiveData<String> = MutableLiveData("")
    val street: MutableLiveData<String> = MutableLiveData("")
    val postcode: MutableLiveData<String> = MutableLiveData("")
    val city: MutableLiveData<String> = MutableLiveData("")
    val region: MutableLiveData<String> = MutableLiveData("")
    val countryName: MutableLiveData<String> = MutableLiveData("")
    /**
     * null while the countries are not loaded yet, or when the name is empty or unknown. The three
     * LiveData below receive that null code.
     */
    val countryCode: LiveData<String?> = countryName.map { countryCodesByName[it] }

    val isAlphaNumericPostcode = countryCode.map { code ->
        postcodeValidator.isAlphaNumeric(code)
    }

    val isRegionRequired: LiveData<Boolean> = countryCode.map { code ->
        regionRequirementChecker.isRequired(code)
    }

    val postcodeMask = countryCode.map { code ->
        postcodeFormatter.getMask(code)
    }

    val phonePrefix: MutableLiveData<String> = MutableLiveData("")
    val phoneNumber: MutableLiveData<String> = MutableLiveData("")
    val isCompany = MutableLiveData(false)

    /**
     * loadInitialData is called here, after every field above is initialised, because its
     * callbacks write to those fields.
     */
    init {
        loadInitialData()
        errorMessages.addSource(isCompany) {
            // reset error message
            errorMessages.value = null
        }
    }

    fun submitForm() {
        // The cart is needed to compare against its current shipping address, so a submit before
        // the cart has loaded is dropped silently.
        if (cart == null) {
            return
        }
        launchJob("save_validation", true) {
            // Raised inside the job and lowered in the finally block, so isLoading covers
            // validation and the synchronous part of saving. The requests started by saving keep
            // their own count.
            loadingCounter.value = loadingCounter.value?.plus(1)
            try {
            // A failure inside validation goes to processError and leaves getOrNull null, so
            // nothing is saved. Only a result of false, meaning valid, goes on to build the
            // address.
            val result = runCatching { isNotValidFields() }
            result.exceptionOrNull()?.let { processError(it) }
            if (result.getOrNull() == false) {
                val firstNameValue = firstName.value!!.trim()
                val lastNameValue = lastName.value!!.trim()
                // getValue throws when the trimmed country name is not a key of the map.
                // Validation only checks that the name is not blank.
                val countryId = countryCodesByName.getValue(countryName.value!!.trim())
                // A region that is blank or unknown gives an empty code and id 0, which is allowed
                // when the country does not require a region.
                val regionCode = regionsByName[region.value]?.code ?: ""
                val regionId = regionsByName[region.value]?.id ?: 0
                val streetLines = listOf(street.value!!.trim())
                val postcodeValue = postcode.value!!.trim()
                val cityValue = city.value!!.trim()
                val telephone = getFullPhoneNumber()
                val vatIdValue = vatId.value?.trim()
                val companyValue = companyName.value?.trim()
                val address = CartAddress(
                    firstNameValue,
                    lastNameValue,
                    regionCode,
                    regionId,
                    countryId,
                    streetLines,
                    postcodeValue,
                    cityValue,
                    telephone,
                    vatIdValue,
                    companyValue,
                    false,
                )
                // A cart with no shipping address yet gives null here, so it matches no edited
                // address.
                val shippingAddress = cart!!.shippingAddresses.firstOrNull()?.let { toCartAddress(it) }
                val addressToEdit = originalAddress
                // A brand new address is appended to addedAddresses and then saved as the shipping
                // address, with the last constructor flag set to true. Navigation happens only
                // after that save completes.
                if (addressToEdit == null) {
                    cartRepository.addedAddresses.add(address)
                    saveAddressInCart(
                        address.copy(
                            address.firstName,
                            address.lastName,
                            address.region,
                            address.regionId,
                            address.countryCode,
                            address.street,
                            address.postcode,
                            address.city,
                            address.telephone,
                            address.vatId,
                            address.company,
                            true,
                        ),
                    )
                } else if (addressToEdit == address) {
                    // The edit changed nothing, because the built address equals the original. The
                    // screen goes back without any request.
                    navigationEvent.value = CartNewAddressDirections.back(true)
                } else if (addressToEdit == shippingAddress) {
                    // The edited address is the cart's current shipping address. It is recorded as
                    // replaced, the account copy is updated, and the new version is saved to the
                    // cart, which then navigates back.
                    cartRepository.replacedAddresses.add(addressToEdit)
                    updateAccountAddress()
                    saveAddressInCart(address)
                } else {
                    // The edited address is not the shipping address. The old entry in
                    // addedAddresses is swapped for the new one, and the screen goes back at once
                    // without waiting for the account update.
                    cartRepository.addedAddresses.remove(addressToEdit)
                    cartRepository.addedAddresses.add(address)
                    cartRepository.replacedAddresses.add(addressToEdit)
                    updateAccountAddress()
                    navigationEvent.value = CartNewAddressDirections.back(true)
                }
            }
            } finally {
                // Runs even if anything between the increment and here throws.
                loadingCounter.value = loadingCounter.value?.minus(1)
            }
        }
    }

    /**
     * Returns true when any check fails. Every check runs, so all field errors show together
     * rather than only the first one.
     */
    private suspend fun isNotValidFields(): Boolean {
        var error = false

        // The library check runs before the field checks, so its postal-code result is ready when
        // the postcode is examined.
        val addressValidationProblems = getAddressValidationProblems(
            AddressRequest.builder().apply {
                set(AddressField.POSTAL_CODE, if (countryCode.value == "LV") "LV-" + postcode.value else postcode.value)
                setCountry(countryCode.value ?: "")
                set(AddressField.LOCALITY, city.value)
                setAddress(street.value)
            }.build(),
        )

        // validate email
        if (isGuest() && email.value.isNullOrBlank()) {
            emailError.value = R.string.error_form_email_empty
            error = true
        }

        // The !error guard keeps the empty-email message from being replaced, because at this
        // point error can only have been set by the email check above.
        if (isGuest() && !Validators.isValidEmail(email.value) && !error) {
            emailError.value = R.string.error_entered_wrong_email
            error = true
        }

        // validate first name
        if (firstName.value.isNullOrBlank()) {
            firstNameError.value = R.string.error_form_first_name_empty
            error = true
        } else if (!Validators.hasOnlyLetters(firstName.value)) {
            firstNameError.value = R.string.error_only_letters
            error = true
        }

        // validate last name
        if (lastName.value.isNullOrBlank()) {
            lastNameError.value = R.string.error_form_last_name_empty
            error = true
        } else if (!Validators.hasOnlyLetters(lastName.value)) {
            lastNameError.value = R.string.error_only_letters
            error = true
        }

        // validate street
        if (street.value.isNullOrBlank()) {
            streetError.value = R.string.error_form_street_empty
            error = true
        } else if (!houseNumberValidator.hasHouseNumber(street.value ?: "", countryCode.value)) {
            streetError.value = R.string.error_house_number_required
            error = true
        }

        // validate postcode
        if (postcode.value.isNullOrBlank()) {
            postcodeError.value = R.string.error_form_postcode_empty
            error = true
        } else if (addressValidationProblems.problems[AddressField.POSTAL_CODE] != null) {
            postcodeError.value = R.string.error_postcode_invalid
            error = true
        }

        // validate city
        if (city.value.isNullOrBlank()) {
            cityError.value = R.string.error_form_city_empty
            error = true
        }

        // validate region
        if (region.value.isNullOrBlank() && regionRequirementChecker.isRequired(countryCode.value)) {
            regionError.value = R.string.error_empty_field
            error = true
        }

        // validate countryName
        if (countryName.value.isNullOrBlank()) {
            countryError.value = R.string.error_empty_field
            error = true
        }

        // validate phone number
        if (phoneNumber.value.isNullOrBlank()) {
            phoneError.value = R.string.error_form_phone_number_empty
            error = true
        } else if (!phoneValidator.isValid(phonePrefix.value ?: "", phoneNumber.value ?: "", countryCode.value ?: "")) {
            phoneError.value = R.string.error_wrong_phone_number
            error = true
        }

        // validate VAT id, required when a company name is given
        if (!companyName.value.isNullOrBlank() && vatId.value.isNullOrBlank()) {
            errorMessages.value = R.string.error_empty_field
            error = true
        }

        // The remote VAT id check always runs, and it receives isCompany and the country code
        // looked up by name. When it returns an error status, its message replaces the empty-field
        // message set just above.
        val validationStatus = vatIdRepository.validate(
            vatId.value,
            countryCodesByName[countryName.value],
            isCompany.value ?: false,
        )

        // Only VIES_ERROR, HMRC_ERROR, FORMAT_ERROR and NIP_ERROR fail the form. Any other status
        // passes.
        if (validationStatus == VatIdValidationStatus.VIES_ERROR) {
            errorMessages.value = R.string.error_wrong_vat_id_vies
            error = true
        }
        if (validationStatus == VatIdValidationStatus.HMRC_ERROR) {
            errorMessages.value = R.string.error_wrong_vat_id_hmrc
            error = true
        }
        if (validationStatus == VatIdValidationStatus.FORMAT_ERROR || validationStatus == VatIdValidationStatus.NIP_ERROR) {
            errorMessages.value = R.string.error_wrong_vat_id
            error = true
        }

        return error
    }

    /**
     * verify fills the problems object passed to it rather than returning one, so the same
     * instance is returned after the background call ends.
     */
    private suspend fun getAddressValidationProblems(request: AddressRequest): AddressProblems {
        val problems = AddressProblems()
        // The verification runs on the Default dispatcher and keeps this work off the main thread.
        // The suspend call waits for it to finish.
        withContext(Dispatchers.Default) {
            addressValidator.verify(request, problems)
        }
        return problems
    }

    /**
     * Starts two independent requests whose completion order is not fixed. cart may still be null
     * when the countries arrive, and the reverse can also happen.
     */
    override fun loadInitialData() {
        disposables.add(
            storeRepository.getCountries()
                .map { countries -> countries.sortedBy { it.name } }
                .map { countries -> countries.associate { it.name.orEmpty() to it.id } }
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingCounter.value = loadingCounter.value?.plus(1) }
                .doFinally { loadingCounter.value = loadingCounter.value?.minus(1) }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { data ->
                        countryCodesByName = data
                        countryNames.value = data.keys.toList()
                        phonePrefixesByCode = phonePrefixProvider.getPrefixes(data.values)
                        phonePrefixes.value = phonePrefixesByCode.values.toList().distinct()
                        val address = originalAddress
                        if (address == null) {
                            // single requires exactly one configured store whose code equals the
                            // saved store code. The store's country code is uppercased before it
                            // is compared with the country ids.
                            val storeCountryCode = appInfo.stores
                                .single { it.code == preferencesRepository.getStoreCode() }
                                .countryCode.uppercase()
                            // Preselects the store's country, or leaves the name empty when no
                            // loaded country has that code. The phone prefix then follows the
                            // selected country.
                            countryName.value = countryCodesByName.entries
                                .singleOrNull { it.value == storeCountryCode }?.key ?: ""
                            updatePhonePrefix()
                        } else {
                            firstName.value = address.firstName
                            lastName.value = address.lastName
                            // Maps the edited address's country code back to a display name. If
                            // the code is not loaded, the name is empty and countryCode becomes
                            // null.
                            countryName.value =
                                countryCodesByName.filterValues { it == address.countryCode }.keys.firstOrNull() ?: ""
                            // Only the first street line is shown. first() throws when the street
                            // list is empty, and submitForm always writes back a single-line list.
                            street.value = address.street.first()
                            postcode.value = address.postcode
                            city.value = address.city
                            vatId.value = address.vatId ?: ""
                            companyName.value = address.company ?: ""
                            // The stored telephone is one string, so it is split into prefix and
                            // number using the prefix known for the address's country, or an empty
                            // prefix when none is known.
                            val countryPrefix = phonePrefixesByCode.entries
                                .singleOrNull { it.key == address.countryCode }?.value ?: ""
                            val (prefix, number) =
                                phoneNumberSplitter.split(address.telephone, countryPrefix, address.countryCode)
                            phonePrefix.value = prefix
                            phoneNumber.value = number
                        }
                        reloadRegionsByCountry(true)
                    },
                ),
        )

        // Loads the cart that submitForm needs, and for guests it also supplies the email saved on
        // the cart.
        disposables.add(
            cartRepository.getCart()
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingCounter.value = loadingCounter.value?.plus(1) }
                .doFinally { loadingCounter.value = loadingCounter.value?.minus(1) }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { cart ->
                        if (isGuest()) {
                            // A null email on the cart leaves the field as the user typed it.
                            cart.email?.let { email.value = it }
                        }
                        this.cart = cart
                    },
                ),
        )
    }

    /**
     * Resolves the prefix through country name, then code, then prefix. An unknown country gives
     * an empty code, and the prefix becomes null.
     */
    fun updatePhonePrefix() {
        val selectedCountryCode =
            countryCodesByName.entries.singleOrNull { it.key == countryName.value }?.value.orEmpty()
        val phoneNumberPrefix =
            phonePrefixesByCode.entries.singleOrNull { it.key == selectedCountryCode }?.value
        phonePrefix.value = phoneNumberPrefix
    }

    /**
     * Loads the regions for the current country. When selectRegion is true, it also selects the
     * region whose code matches the edited address, or sets region to null when none matches.
     */
    fun reloadRegionsByCountry(selectRegion: Boolean) {
        disposables.add(
            Single.fromCallable { countryCode.value.orEmpty() }
                .flatMap { code -> storeRepository.getRegions(code) }
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingCounter.value = loadingCounter.value?.plus(1) }
                .doFinally { loadingCounter.value = loadingCounter.value?.minus(1) }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { data ->
                        regionsByName = data.associateBy { it.name }
                        regionNames.value = regionsByName.keys.toList()
                        if (selectRegion) {
                            region.value = regionsByName
                                .filterValues { it.code == originalAddress?.region }
                                .keys.firstOrNull()
                        }
                    },
                ),
        )
    }

    /**
     * Joins the prefix without its leading '+' to the trimmed number, for example "+12" and " 345
     * " give "12345". Both values must be non-null.
     */
    private fun getFullPhoneNumber(): String = "${phonePrefix.value!!.trimStart('+')}${phoneNumber.value!!.trim()}"

    /**
     * The guest email is sent only after the address is saved, because andThen subscribes to it
     * only on completion. Any error goes to processError and skips navigation.
     */
    private fun saveAddressInCart(address: CartAddress) {
        val saveAddress = cartRepository.setShippingAddress(address).ignoreElement()
        val saveEmail = if (isGuest()) {
            cartRepository.setGuestEmail(email.value!!).ignoreElement()
        } else {
            Completable.complete()
        }
        disposables.add(
            saveAddress.andThen(saveEmail)
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingCounter.value = loadingCounter.value?.plus(1) }
                .doFinally { loadingCounter.value = loadingCounter.value?.minus(1) }
                .subscribeBy(
                    onError = ::processError,
                    onComplete = { navigationEvent.value = CartNewAddressDirections.back(true) },
                ),
        )
    }

    // a blank token means that no customer is signed in
    private fun isGuest() = preferencesRepository.getToken().isBlank()

    /**
     * Updates the customer account's copy of the edited address without waiting for the result.
     * Only errors are reported.
     */
    private fun updateAccountAddress() {
        val addressToEdit = originalAddress
        // Stops when there is no edited address or when its cachedRegionId is null. Otherwise that
        // value becomes the id passed to Address.
        if (addressToEdit?.cachedRegionId == null) {
            Timber.d("No original address id")
            return
        }
        val addressId = addressToEdit.cachedRegionId

        val firstNameValue = firstName.value?.trim()
        val lastNameValue = lastName.value?.trim()
        val streetLines = listOf(street.value!!.trim())
        val postcodeValue = postcode.value!!.trim()
        val cityValue = city.value!!.trim()
        // A region that is not among the loaded names is sent as null.
        val regionValue = regionsByName[region.value]?.let { regionItem ->
            Region(regionItem.name, regionItem.id, regionItem.code)
        }
        val countryId = countryCodesByName.getValue(countryName.value!!.trim())
        val telephone = getFullPhoneNumber()
        val vatIdValue = vatId.value?.trim()
        val companyValue = companyName.value?.trim()

        val address = Address(
            addressId,
            firstNameValue,
            lastNameValue,
            regionValue,
            countryId,
            streetLines,
            postcodeValue,
            cityValue,
            telephone,
            vatIdValue,
            companyValue,
        )

        // The subscription is kept in disposables, so it is cancelled together with the view
        // model's other requests.
        val updateAddress = customerAccountRepository.updateAddress(address)
        disposables.add(
            updateAddress
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingCounter.value = loadingCounter.value?.plus(1) }
                .doFinally { loadingCounter.value = loadingCounter.value?.minus(1) }
                .subscribeBy(
                    onError = ::processError,
                ),
        )
    }
}

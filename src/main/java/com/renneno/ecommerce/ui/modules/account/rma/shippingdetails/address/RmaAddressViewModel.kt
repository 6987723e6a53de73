package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.RegionsResponse
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.isCyrillicWord
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import phonecodes.GetPhoneCodesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.com.renneno.ecommerce.R
import screens.RmaAddressEvent
import state.RmaAddressState

/**
 * The other version's return address form's view model (declared nowhere; written from its blocks' calls, with only
 * the members they use): the form's state, the return's address (argument `cartAddress`), the country's regions by
 * code and a count of running loads.
 */
class RmaAddressViewModel(
    savedStateHandle: SavedStateHandle,
    val storeRepository: StoreRepository,
    phoneNumberUtil: PhoneNumberUtil,
) : BaseViewModel() {

    val cartAddress: CartAddress = requireNotNull(savedStateHandle.get<CartAddress>("cartAddress"))

    @Suppress("PropertyName")
    val _state = MutableStateFlow(RmaAddressState())
    val uiState: StateFlow<RmaAddressState> = _state

    /** The state as the form's event handler updates it. */
    val state get() = _state

    /** The return's id (argument `rmaId`), which the summary is opened with. */
    val rmaId: String = savedStateHandle.get<String>("rmaId").orEmpty()

    /** The shop's countries, code by the form's country id. */
    var countries: Map<String, String> = emptyMap()

    /** The address of each successful submit; the fragment observes it as [submitResult]. */
    val submitEvents = MutableLiveData<CartAddress>()
    val submitResult: LiveData<CartAddress> = submitEvents

    /** A validation failure's message, which the fragment shows as an error. */
    val validationResult = MutableLiveData<String>()

    fun onEvent(event: RmaAddressEvent) = with(RmaAddressEventHandler(this)) { event.process() }

    /** A message; an error shows as any other (the base has one message channel). */
    @Suppress("UNUSED_PARAMETER")
    fun showMessage(message: String, isError: Boolean) = showMessage(message)

    fun submitForm() = launchInViewModelScope("submitForm") { SubmitForm(this)() }

    fun phone(): String = uiState.value.telephone

    /** Whether the form has errors: a required field empty or a field's error shown. */
    fun validateForm(): Boolean = uiState.value.run {
        listOf(firstname, lastname, street1, postcode, countryId, telephone).any { it.isBlank() } ||
            listOfNotNull(firstnameError, lastnameError, street1Error, postcodeError, cityError, countryError, phoneError, regionError).isNotEmpty()
    }

    var regions: Map<String, RegionsResponse.Item> = emptyMap()

    /** The countries' calling codes ("+48") by code, as `LoadCountriesAndAddress` maps them (its `cities`). */
    var cities: Map<String, String> = emptyMap()
    val cityMapper = CallingCodes(GetPhoneCodesUseCase(phoneNumberUtil))
    val addressFormatter = PhoneSplitter()
    val phoneMaskProvider = PhoneMasks(phoneNumberUtil)

    /** Loads the regions of the state's country (the loader has set it), choosing the saved one when [selectDefault]. */
    @Suppress("UNUSED_PARAMETER")
    fun updateRegion(countryId: String, selectDefault: Boolean) =
        launchInViewModelScope("updateRegion") { ReloadRegionsByCountry(this, true, selectDefault)() }

    val loadingCounter = LoadingCounter()

    fun onError(error: Throwable) = handleError(error)

    /**
     * A field's error after the alphabet check: in Ukraine a non-blank value that is no Cyrillic word gets the
     * Ukrainian-letters error; otherwise that error is cleared and any other one kept.
     */
    fun sanitizeField(isUkrainianCountry: Boolean, value: String, currentError: Int?): Int? = when {
        isUkrainianCountry && value.isNotBlank() && !value.isCyrillicWord() -> R.string.error_only_ukrainian_characters_allowed
        currentError == R.string.error_only_ukrainian_characters_allowed -> null
        else -> currentError
    }

    /** The loader's "city mapper": the calling codes of the given country codes, by code. */
    class CallingCodes(private val phoneCodes: GetPhoneCodesUseCase) {
        fun map(countryCodes: Collection<String>): Map<String, String> = phoneCodes(countryCodes.toList())
    }

    /** The loader's "address formatter": a saved phone split into its calling code and the rest. */
    class PhoneSplitter {
        @Suppress("UNUSED_PARAMETER")
        fun postcodeCities(phone: String?, callingCode: String, countryCode: String): Pair<String, String> {
            val number = phone.orEmpty()
            return if (callingCode.isNotEmpty() && number.startsWith(callingCode)) callingCode to number.removePrefix(callingCode).trim()
            else callingCode to number
        }
    }

    /** The loader's phone mask provider: the phone library's example mobile number of the country, its digits as `#`. */
    class PhoneMasks(private val phoneNumberUtil: PhoneNumberUtil) {
        fun getMask(countryCode: String): String? =
            phoneNumberUtil.getExampleNumberForType(countryCode.uppercase(), PhoneNumberUtil.PhoneNumberType.MOBILE)
                ?.let { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).map { c -> if (c.isDigit()) '#' else c }.joinToString("") }
    }

    /** How many of the form's loads run. */
    class LoadingCounter {
        val count = MutableLiveData(0)

        fun increase() {
            count.value = (count.value ?: 0) + 1
        }

        fun decrease() {
            count.value = (count.value ?: 0) - 1
        }
    }
}

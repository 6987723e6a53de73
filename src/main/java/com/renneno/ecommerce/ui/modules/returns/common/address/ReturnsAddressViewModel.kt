package com.renneno.ecommerce.ui.modules.returns.common.address

import adapters.GetPrefixFromPhoneNumberUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.RegionsResponse
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import postcode.GetPostcodeMaskUseCase

/** The edited address as the blocks read it (declared nowhere): the `cartAddress` argument's fields. */
class ReturnsAddressArgs(address: CartAddress?) {
    val firstName = address?.firstName.orEmpty()
    val lastName = address?.lastName.orEmpty()
    val street = address?.street.orEmpty()
    val postcode = address?.postcode.orEmpty()
    val city = address?.city.orEmpty()
    val telephone = address?.telephone.orEmpty()
    val countryId = address?.countryCode.orEmpty()
    val region = address?.region.orEmpty()
}

/** A country of the form (declared nowhere): its code and name. */
class ReturnsCountry(val id: String, val fullName: String?)

/** The shop's countries and a country's regions (declared nowhere; over the build's [StoreRepository]). */
class ReturnsPoints(private val storeRepository: StoreRepository) {
    suspend fun getCountries(): List<ReturnsCountry> = storeRepository.getCountries().map { ReturnsCountry(it.id, it.name) }

    @Suppress("UNCHECKED_CAST")
    fun getRegions(countryCode: String): Single<List<RegionsResponse.Item>> =
        storeRepository.getStoresByCountry(countryCode).map { it as List<RegionsResponse.Item> }
}

/** The calling codes of countries (declared nowhere; by the phone number library). */
class CallingCodeProvider(private val phoneNumberUtil: PhoneNumberUtil) {
    fun getCallingCodes(countryCodes: Collection<String>): Map<String, String> =
        countryCodes.associateWith { "+" + phoneNumberUtil.getCountryCodeForRegion(it) }
}

/** A phone number split into its calling code and the rest (declared nowhere; the build's use case). */
class PhoneNumberParser(private val useCase: GetPrefixFromPhoneNumberUseCase) {
    fun parse(telephone: String, callingCode: String, countryCode: String): Pair<String, String> =
        useCase.PhoneNumber(telephone, callingCode, countryCode)
}

/** A country's postcode mask (declared nowhere; the build's use case). */
class PostcodeMaskProvider(private val useCase: GetPostcodeMaskUseCase) {
    fun getPostcodeMask(countryCode: String?): String? = useCase(countryCode)
}

/**
 * The other version's return address form's view model (declared nowhere; written from its blocks' calls, with only
 * the members they use). No screen of its version is here, so nothing creates it.
 */
class ReturnsAddressViewModel(
    savedStateHandle: SavedStateHandle,
    storeRepository: StoreRepository,
    val callingCodeProvider: CallingCodeProvider,
    val phoneNumberParser: PhoneNumberParser,
    val postcodeMaskProvider: PostcodeMaskProvider,
) : BaseViewModel() {

    val args = ReturnsAddressArgs(savedStateHandle.get<CartAddress>("cartAddress"))
    val returnsPoints = ReturnsPoints(storeRepository)

    val loadingCount = MutableLiveData(0)
    val uiStateInternal = MutableStateFlow(ReturnsAddressUiState())
    val uiState: StateFlow<ReturnsAddressUiState> = uiStateInternal

    var regionsMap: Map<String, RegionsResponse.Item> = emptyMap()
    var countryCodesMap: Map<String, String> = emptyMap()
    var countryNamesMap: Map<String, String> = emptyMap()

    val submittedAddress = MutableLiveData<CartAddress>()

    /** The picked country's code, mask and regions follow its name (the regions are loaded with [reload]). */
    fun selectItemsFormDependentOnCountryApi(countryName: String, reload: Boolean) {
        val code = countryCodesMap[countryName]
        uiStateInternal.value = uiState.value.copy(countryName = countryName, countryCode = code, postcodeMask = postcodeMaskProvider.getPostcodeMask(code))
    }

    /** Whether a required field is blank or an error shows. */
    fun hasFormErrors(): Boolean = uiState.value.run {
        listOf(firstName, lastName, street, postcode, city, countryName, phone).any { it.isBlank() } ||
            listOfNotNull(firstNameError, lastNameError, streetError, cityError, postcodeError).isNotEmpty()
    }

    /** The postcode in its country's mask (its characters placed over the mask's `#`), or as typed without one. */
    fun formattedPostcode(): String {
        val mask = uiState.value.postcodeMask ?: return uiState.value.postcode
        val chars = uiState.value.postcode.filter { it.isLetterOrDigit() }.iterator()
        return buildString { for (m in mask) { if (!chars.hasNext()) break; append(if (m == '#') chars.next() else m) } }
    }

    /** A field's letters-only error: set when [check]ing and the value has other characters, else cleared. */
    fun validateOnlyLetters(check: Boolean, value: String, currentError: Int?): Int? = when {
        check && value.any { !it.isLetter() && !it.isWhitespace() && it != '-' } -> R.string.onlyLettersError
        currentError == R.string.onlyLettersError -> null
        else -> currentError
    }
}

package com.renneno.ecommerce.ui.modules.account.donation.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.donation.DonationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import phonevalidation.IsPhoneNumberValidUseCase

/**
 * The account version's giving-away address (declared nowhere; written from its fragment and handler): the form,
 * filled from the address being edited; the address confirmed goes back through [addressResult].
 */
class DonationAddressViewModel(
    savedStateHandle: SavedStateHandle,
    preferences: AppPreferences,
    isPhoneNumberValid: IsPhoneNumberValidUseCase,
) : BaseViewModel() {

    /** The args of the build's address (`addressToEdit`, `numberOfBoxes`, `givingAwayType`) under this version's names. */
    val navArgs = DonationAddressNavArgs(
        savedStateHandle.get<ClothesGivingAwayAddress>("addressToEdit"),
        savedStateHandle.get<Int>("numberOfBoxes") ?: 0,
        savedStateHandle.get<DonationType>("givingAwayType") ?: DonationType.COURIER,
    )
    val userRepository = DonationUserRepository(preferences)
    val phoneNumberValidator = DonationPhoneNumberValidator(isPhoneNumberValid)
    val phonePrefixes = listOf("+ 48")

    val state = MutableStateFlow(
        navArgs.currentAddress.let { a ->
            DonationAddressState(
                email = a?.email ?: userRepository.email,
                firstName = a?.firstName.orEmpty(),
                lastName = a?.lastName.orEmpty(),
                street = a?.street.orEmpty(),
                houseNumber = a?.building.orEmpty(),
                postalCode = a?.postalCode.orEmpty(),
                city = a?.city.orEmpty(),
                region = a?.voivodeship.orEmpty(),
                phonePrefix = a?.phoneNumberPrefix ?: phonePrefixes.first(),
                phoneNumber = a?.phoneNumber.orEmpty(),
            )
        },
    )
    val uiState = state.asStateFlow()
    val addressResult = MutableLiveData<ClothesGivingAwayAddress>()

    fun buildAddress() = uiState.value.run {
        ClothesGivingAwayAddress(email, firstName, lastName, street, houseNumber, postalCode, city, region, phonePrefix, phoneNumber)
    }

    fun navigate(direction: NavDirections) = postCommand(direction)
}

/** The account address's args (declared nowhere; written from its handler): [donationId] is the boxes' count. */
data class DonationAddressNavArgs(
    val currentAddress: ClothesGivingAwayAddress?,
    val donationId: Int,
    val givingAwayType: DonationType,
)

/** The signed-in customer's e-mail (declared nowhere; written from the handler's `userRepository.email`): blank for a guest. */
class DonationUserRepository(private val preferences: AppPreferences) {
    val email: String get() = preferences.getUserEmail()
}

/** The phone check (declared nowhere; written from its caller): a known prefix and a valid number with it. */
class DonationPhoneNumberValidator(private val isPhoneNumberValid: IsPhoneNumberValidUseCase) {
    fun isValid(prefix: String, phoneNumber: String, prefixes: List<String>): Boolean =
        prefix in prefixes && isPhoneNumberValid(prefix.replace(" ", ""), phoneNumber, "")
}

/** The account address's form (declared nowhere; written from its handler): each field with its error's string id. */
data class DonationAddressState(
    val email: String = "",
    val emailError: Int? = null,
    val firstName: String = "",
    val firstNameError: Int? = null,
    val lastName: String = "",
    val lastNameError: Int? = null,
    val street: String = "",
    val streetError: Int? = null,
    val houseNumber: String = "",
    val houseNumberError: Int? = null,
    val postalCode: String = "",
    val postalCodeError: Int? = null,
    val city: String = "",
    val cityError: Int? = null,
    val region: String = "",
    val regionError: Int? = null,
    val phonePrefix: String = "",
    val phonePrefixError: Int? = null,
    val phoneNumber: String = "",
    val phoneNumberError: Int? = null,
    /** The cities lookup's postcode check and cities (`AutoRefreshCitiesByPostcode3`, whose caller waits). */
    val postcodeError: Int? = null,
    val cities: List<String> = emptyList(),
)

package app.ui3

import androidx.annotation.StringRes

/**
 * Form state for a new cart address. postcode is the only field with no default, so every
 * construction must supply it. Field errors are nullable string resource ids where null means no
 * error, but emailErrorMessage is raw text that defaults to an empty string, so check it for blank
 * rather than null. The country, region, prefix and city lists are untyped.
 */
data class CartNewAddressUiState(
    val isGuest: Boolean = false,
    val countries: List<*> = listOf(),
    val regions: List<*> = listOf(),
    val prefixes: List<*> = listOf(),
    val cities: List<*> = listOf(),
    val email: String = "",
    val emailErrorMessage: String? = "",
    @StringRes val emailError: Int? = null,
    val firstName: String = "",
    @StringRes val firstNameError: Int? = null,
    val lastName: String = "",
    @StringRes val lastNameError: Int? = null,
    val company: String = "",
    @StringRes val companyError: Int? = null,
    val isSkipVies: Boolean = false,
    val vatId: String = "",
    @StringRes val vatIdError: Int? = null,
    val street: String = "",
    @StringRes val streetError: Int? = null,
    val building: String = "",
    @StringRes val buildingError: Int? = null,
    val apartment: String = "",
    @StringRes val apartmentError: Int? = null,
    val postcode: String,
    @StringRes val postcodeError: Int? = null,
    val postcodeMask: String? = null,
    val isPostcodeHasCountryPrefix: Boolean = false,
    val isAlphaNumericPostcode: Boolean = true,
    val city: String = "",
    @StringRes val cityError: Int? = null,
    val region: String = "",
    @StringRes val regionError: Int? = null,
    val isRegionRequired: Boolean = false,
    val countryName: String = "",
    @StringRes val countryNameError: Int? = null,
    val countryCode: String? = null,
    val prefix: String = "",
    val telephone: String = "",
    @StringRes val telephoneError: Int? = null,
    val phoneNumberMaxLength: Int = 0,
    val inputErrorDueToNonUkrainianLetters: Boolean = false
)

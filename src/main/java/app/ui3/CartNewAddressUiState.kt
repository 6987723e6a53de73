package app.ui3

import app.util.TextResource

/**
 * Form state for a new cart address. postcode is the only field with no default, so every
 * construction must supply it. Field errors are nullable string resources where null means no
 * error, but emailValidationError is raw text that defaults to an empty string, so check it for blank
 * rather than null. The country, region, prefix and city lists hold the names offered.
 */
data class CartNewAddressUiState(
    val isGuest: Boolean = false,
    val countries: List<String> = listOf(),
    val regions: List<String> = listOf(),
    val prefixes: List<String> = listOf(),
    val cities: List<String> = listOf(),
    val email: String = "",
    val emailValidationError: String? = "",
    val emailError: TextResource? = null,
    val firstName: String = "",
    val firstNameError: TextResource? = null,
    val lastName: String = "",
    val lastNameError: TextResource? = null,
    val company: String = "",
    val companyError: TextResource? = null,
    val isCompany: Boolean = false,
    val vatId: String = "",
    val vatIdError: TextResource? = null,
    val street: String = "",
    val streetError: TextResource? = null,
    val building: String = "",
    val buildingError: TextResource? = null,
    val apartment: String = "",
    val apartmentError: TextResource? = null,
    val postcode: String,
    val postcodeError: TextResource? = null,
    val postcodeMask: String? = null,
    val isLatvia: Boolean = false,
    val isAlphaNumericPostcode: Boolean = true,
    val city: String = "",
    val cityError: TextResource? = null,
    val region: String = "",
    val regionError: TextResource? = null,
    val isRegionRequired: Boolean = false,
    val country: String = "",
    val countryError: TextResource? = null,
    val countryCode: String? = null,
    val phonePrefix: String = "",
    val phoneNumber: String = "",
    val phoneNumberError: TextResource? = null,
    val phoneNumberMaxLength: Int = 0,
    val inputErrorDueToNonUkrainianLetters: Boolean = false
)

/*
 * Holds one read-only snapshot of an invoice address form: the entered values, their option lists,
 * and the flags that shape input.
 */
package app.cart.invoice

/**
 * Most text fields are paired with a nullable Int field of the same name ending in Error. Prefix
 * and postcodeMask have no such pair. As a data class, it offers copy() for deriving a changed
 * state and compares every property for equality. The lists are typed List<*>, so their element
 * type is not fixed here.
 */
data class CartInvoiceAddressUiState(
    val isGuest: Boolean,
    val countries: List<*>,
    val regions: List<*>,
    val prefixes: List<*>,
    val cities: List<*>,
    val firstName: String,
    val firstNameError: Int?,
    val lastName: String,
    val lastNameError: Int?,
    val company: String,
    val companyError: Int?,
    val isSkipVies: Boolean,
    val vatId: String,
    val vatIdError: Int?,
    val street: String,
    val streetError: Int?,
    val building: String,
    val buildingError: Int?,
    val apartment: String,
    val apartmentError: Int?,
    val postcode: String,
    val postcodeError: Int?,
    val postcodeMask: String?,
    val isPostcodeHasCountryPrefix: Boolean,
    val isAlphaNumericPostcode: Boolean,
    val city: String,
    val cityError: Int?,
    val region: String,
    val regionError: Int?,
    val isRegionRequired: Boolean,
    val countryName: String,
    val countryNameError: Int?,
    val countryCode: String?,
    val prefix: String,
    val telephone: String,
    val telephoneError: Int?,
    val phoneNumberMaxLength: Int,
    val inputErrorDueToNonUkrainianLetters: Boolean
)

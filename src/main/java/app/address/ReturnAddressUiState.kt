package app.address

/**
 * Each field pairs with a nullable Int error, null meaning no error to show.
 */
data class ReturnAddressUiState(
    val countries: List<*>,
    val regions: List<*>,
    val prefixes: List<*>,
    val cities: List<*>,
    val firstName: String,
    val firstNameError: Int?,
    val lastName: String,
    val lastNameError: Int?,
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

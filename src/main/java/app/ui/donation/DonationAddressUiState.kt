package app.ui.donation

/**
 * Each Error field is null when its field is valid; it is an Int, not text.
 */
data class DonationAddressUiState(
    val email: String,
    val emailError: Int?,
    val firstName: String,
    val firstNameError: Int?,
    val lastName: String,
    val lastNameError: Int?,
    val street: String,
    val streetError: Int?,
    val building: String,
    val buildingError: Int?,
    val postalCode: String,
    val postalCodeError: Int?,
    val city: String,
    val cityError: Int?,
    val voivodeship: String,
    val voivodeshipsError: Int?,
    val phoneNumberPrefix: String,
    val phoneNumberPrefixError: Int?,
    val phoneNumber: String,
    val phoneNumberError: Int?,
    val isLoading: Boolean,
    val isGuest: Boolean,
    val postcodeMask: String = "##-###",
    val postcodeInputFilter: Regex,
    val cities: List<String>,
    val voivodeships: List<String>
)

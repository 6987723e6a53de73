/*
 * Holds everything the donation address form shows: each input's current text paired with an
 * optional Int error that is null by default, loading and guest flags, the postcode mask (default
 * ##-###) and input filter, and the city and voivodeship choice lists. Every error, including
 * citiesByPostcodeError, starts unset.
 */
package app.ui.donation

data class DonationAddressUiState(
    val email: String,
    val emailError: Int? = null,
    val firstName: String,
    val firstNameError: Int? = null,
    val lastName: String,
    val lastNameError: Int? = null,
    val street: String,
    val streetError: Int? = null,
    val building: String,
    val buildingError: Int? = null,
    val postalCode: String,
    val postalCodeError: Int? = null,
    val city: String,
    val cityError: Int? = null,
    val voivodeship: String,
    val voivodeshipsError: Int? = null,
    val phoneNumberPrefix: String,
    val phoneNumberPrefixError: Int? = null,
    val phoneNumber: String,
    val phoneNumberError: Int? = null,
    val isLoading: Boolean,
    val isGuest: Boolean,
    val postcodeMask: String = "##-###",
    val postcodeInputFilter: Regex,
    val cities: List<String>,
    val voivodeships: List<String>,
    /** Set once the postcode's city lookup fails (the lookup then stops). */
    val citiesByPostcodeError: Boolean = false
)

/*
 * Holds one immutable snapshot of an address form: option lists for the country, region, prefix
 * and city pickers, and each field's text with a nullable string resource id for its message. It
 * also carries flags that shape input, such as the postcode mask, alphanumeric postcode, required
 * region and maximum phone length.
 */
package app.account.change

import androidx.annotation.StringRes

/**
 * Since this is a data class, updates create new instances through copy, and equality compares
 * every field, so an unchanged copy equals the previous state.
 */
data class NewAddressUiState(
    val countries: List<String>,
    val regions: List<String>,
    val prefixes: List<String>,
    val cities: List<String>,

    val firstName: String,
    @StringRes val firstNameError: Int?,

    val lastName: String,
    @StringRes val lastNameError: Int?,

    val company: String,
    @StringRes val companyError: Int?,

    val isSkipVies: Boolean,

    val vatId: String,
    @StringRes val vatIdError: Int?,

    val street: String,
    @StringRes val streetError: Int?,

    val building: String,
    @StringRes val buildingError: Int?,

    val apartment: String,
    @StringRes val apartmentError: Int?,

    val postcode: String,
    @StringRes val postcodeError: Int?,
    val postcodeMask: String?,
    val isPostcodeHasCountryPrefix: Boolean,
    val isAlphaNumericPostcode: Boolean,

    val city: String,
    @StringRes val cityError: Int?,

    val region: String,
    @StringRes val regionError: Int?,
    val isRegionRequired: Boolean,

    val countryName: String,
    @StringRes val countryNameError: Int?,
    val countryCode: String?,

    val prefix: String,

    val telephone: String,
    @StringRes val telephoneError: Int?,
    val phoneNumberMaxLength: Int,

    val isDefaultDelivery: Boolean,
    val isDefaultBilling: Boolean,

    val hideDeleteButton: Boolean,

    val inputErrorDueToNonUkrainianLetters: Boolean,
)

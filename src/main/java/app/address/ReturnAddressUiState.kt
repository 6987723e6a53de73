/*
 * Immutable snapshot of the return address form: four option lists, each field's text paired with
 * a nullable Int error, and postcode and phone formatting flags. The secondary constructor builds
 * an empty form from the lists alone.
 */
package app.address

import com.renneno.ecommerce.data.api.models.PostcodeCity
import phonecodes.PhoneCode

/**
 * The secondary constructor fills every other field by position, so adding, removing or reordering
 * a field here means editing its long argument list in step; there the postcode mask and country
 * code start as null and phoneNumberMaxLength starts at 0.
 */
data class ReturnAddressUiState(
    val countries: List<String>,
    val regions: List<String>,
    val prefixes: List<PhoneCode>,
    val cities: List<PostcodeCity>,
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
) {
    /** An empty form with its lists (declared nowhere; the return address view model's first state): no field typed, no error. */
    constructor(countries: List<String>, regions: List<String>, prefixes: List<PhoneCode>, cities: List<PostcodeCity>) : this(countries, regions, prefixes, cities,
        "", null, "", null, "", null, "", null, "", null, "", null, null, false, false, "", null, "", null, false, "", null, null, "", "", null, 0, false)
}

package state

/**
 * The other version's return address form (`account/rma/shippingdetails/address`; declared nowhere, written from its
 * blocks' calls): the typed fields with their errors (string ids, null for none), the country's regions by code, the
 * cities found for the postcode, and the text fields' input type (9 for Ukrainian letters, 17 otherwise).
 */
data class RmaAddressState(
    val firstname: String = "",
    val firstnameError: Int? = null,
    val lastname: String = "",
    val lastnameError: Int? = null,
    val street1: String = "",
    val street1Error: Int? = null,
    val postcode: String = "",
    val postcodeInputError: Int? = null,
    val postcodeError: Int? = null,
    val postcodeCities: List<String> = emptyList(),
    val country: String? = null,
    val regionsId: List<String> = emptyList(),
    val regionId: String = "",
    val inputType: Int = 17,
    val hasUkrainianLettersError: Boolean = false,
    // The event handler's and submit's fields (RmaAddressEventHandler, SubmitForm).
    val street2: String = "",
    val street3: String = "",
    val city: String = "",
    val cityError: Int? = null,
    val countryId: String = "",
    val countryError: Int? = null,
    val telephone: String = "",
    val phoneError: Int? = null,
    val regionError: Int? = null,
    val validationErrors: List<String> = emptyList(),
    val formError: Int? = null,
    val suggestedAddress: String? = null,
    // LoadCountriesAndAddress's: the countries shown (by name), their calling codes, the phone's mask, the second phone.
    val countriesId: List<String> = emptyList(),
    val cities: List<String> = emptyList(),
    val telephoneMask: String? = null,
    val alternativePhonePrefix: String = "",
    val alternativePhone: String = "",
)

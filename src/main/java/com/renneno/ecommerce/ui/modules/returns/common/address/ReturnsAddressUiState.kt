package com.renneno.ecommerce.ui.modules.returns.common.address

/** The other version's return address form's state (declared nowhere; written from its blocks' calls). */
data class ReturnsAddressUiState(
    val firstName: String = "",
    val lastName: String = "",
    val street: String = "",
    val house: String = "",
    val apartment: String = "",
    val postcode: String = "",
    val postcodeMask: String? = null,
    val city: String = "",
    val countryName: String = "",
    val countryCode: String? = null,
    val callingCode: String = "",
    val phone: String = "",
    val countries: List<String> = emptyList(),
    val callingCodes: List<String> = emptyList(),
    val regions: List<String> = emptyList(),
    val selectedRegion: String = "",
    val postcodeCities: List<String> = emptyList(),
    val postcodeError: Int? = null,
    val firstNameError: Int? = null,
    val lastNameError: Int? = null,
    val streetError: Int? = null,
    val cityError: Int? = null,
    val zipCodeLength: Int = 17,
    val hasOnlyLetters: Boolean = false,
)

/** A collector of the postcode's cities (declared nowhere; an R8 holder that the blocks re-enter). */
fun interface PostcodeMapCollector {
    suspend fun emit(value: Any?): Any?
}

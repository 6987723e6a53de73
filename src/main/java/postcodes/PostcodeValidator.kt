package postcodes

import postcodeformat.IsAlphaNumericPostCodeUseCase

/** Whether a country's postcodes hold letters (declared nowhere; written from the address form's call), the build's rule. */
class PostcodeValidator {
    fun isAlphaNumeric(countryCode: String?): Boolean = IsAlphaNumericPostCodeUseCase()(countryCode)
}

package postcodeformat

import postcode.GetPostcodeMaskUseCase

/** A country's postcode mask (declared nowhere; written from the address form's call), the build's. */
class PostcodeFormatter {
    fun getMask(countryCode: String?): String? = GetPostcodeMaskUseCase()(countryCode)
}

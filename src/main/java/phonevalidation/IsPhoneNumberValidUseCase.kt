package phonevalidation

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/** Whether a number, with its calling-code prefix ("+48"), is a valid phone number (of the country, when one is given). */
class IsPhoneNumberValidUseCase(private val phoneNumberUtil: PhoneNumberUtil) {
    operator fun invoke(prefix: String, phoneNumber: String, countryCode: String): Boolean = runCatching {
        val parsed = phoneNumberUtil.parse(prefix + phoneNumber, countryCode.ifBlank { null })
        if (countryCode.isBlank()) phoneNumberUtil.isValidNumber(parsed) else phoneNumberUtil.isValidNumberForRegion(parsed, countryCode)
    }.getOrDefault(false)
}

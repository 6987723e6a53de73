package phones

import adapters.GetPrefixFromPhoneNumberUseCase
import phonevalidation.IsPhoneNumberValidUseCase

/** Another version's phone helper (declared nowhere; written from the address form's calls), over the build's use cases. */
class PhoneNumberHelper(private val isPhoneNumberValid: IsPhoneNumberValidUseCase) {
    fun isValid(prefix: String, number: String, countryCode: String): Boolean = isPhoneNumberValid(prefix, number, countryCode)

    /** A saved number ("48600100200") split into the country's prefix ("+48") and the rest. */
    fun split(telephone: String, countryPrefix: String, countryCode: String): Pair<String, String> {
        val number = if (countryPrefix.isNotEmpty() && !telephone.startsWith("+")) "+$telephone" else telephone
        return GetPrefixFromPhoneNumberUseCase().PhoneNumber(number, countryPrefix, countryCode)
            .let { (prefix, rest) -> if (prefix.isEmpty()) countryPrefix to telephone else prefix to rest }
    }
}

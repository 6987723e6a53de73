package prefixes

import phonecodes.GetPhoneCodesUseCase

/** The calling code ("+48") of each country, by its ISO code (declared nowhere; written from the address form's call). */
class PhonePrefixProvider(private val getPhoneCodes: GetPhoneCodesUseCase) {
    fun getPrefixes(countryCodes: Collection<String>): Map<String, String> = getPhoneCodes(countryCodes.toList())
}

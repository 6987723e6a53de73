package phonecodes

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/** A region's calling codes (without "+"). */
data class PhoneCode(val region: String, val callingCodes: List<String>)

/** The calling codes of the regions that the phone number library knows, by region. */
class GetPhoneCodesUseCase(private val phoneNumberUtil: PhoneNumberUtil) {
    operator fun invoke(): List<PhoneCode> =
        phoneNumberUtil.supportedRegions.sorted().map { PhoneCode(it, listOf(phoneNumberUtil.getCountryCodeForRegion(it).toString())) }

    /** The calling code ("+48") of each of [countries] (ISO codes, any case), by the upper-cased code; an unknown one is left out. */
    operator fun invoke(countries: List<String>): Map<String, String> =
        countries.map { it.uppercase() }.associateWith { phoneNumberUtil.getCountryCodeForRegion(it) }.filterValues { it != 0 }.mapValues { "+${it.value}" }
}

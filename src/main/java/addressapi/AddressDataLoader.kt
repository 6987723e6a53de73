package addressapi

/**
 * The address rules' source under R8's name (libaddressinput's data loader; declared nowhere, written from the address
 * form's call). The library fetches each country's rules from Google's server; here they stand for the shop's
 * countries: the postal code's pattern, by ISO code.
 */
class AddressDataLoader {
    fun postalCodePattern(countryCode: String): Regex? = patterns[countryCode.uppercase()]?.let(::Regex)

    private companion object {
        val patterns = mapOf(
            "PL" to "\\d{2}-\\d{3}", "SK" to "\\d{3} ?\\d{2}", "CZ" to "\\d{3} ?\\d{2}", "LT" to "(LT-)?\\d{5}",
            "LV" to "LV-\\d{4}", "RO" to "\\d{6}", "HR" to "\\d{5}", "DE" to "\\d{5}", "UA" to "\\d{5}",
            "HU" to "\\d{4}", "BG" to "\\d{4}", "SI" to "\\d{4}", "EE" to "\\d{5}",
        )
    }
}

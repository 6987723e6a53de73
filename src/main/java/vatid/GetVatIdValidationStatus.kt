package vatid

import com.renneno.ecommerce.data.api.enums.VatIdValidationStatus

/**
 * Checks a VAT id typed into an address: none typed gives null (the field is optional); a Polish one is a NIP (ten digits
 * with its check digit); any other has the form of a VAT number (an optional country prefix and 8 to 12 letters or digits).
 */
class GetVatIdValidationStatus {
    operator fun invoke(countryValidationCode: String, isoCountryCode: String?, isSkipVies: Boolean): VatIdValidationStatus? {
        val vatId = countryValidationCode.trim().uppercase().replace(Regex("[ -]"), "")
        if (vatId.isEmpty()) return null
        if (isoCountryCode == "PL") {
            val digits = vatId.removePrefix("PL")
            val weights = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)
            val valid = digits.length == 10 && digits.all { it.isDigit() } &&
                weights.indices.sumOf { weights[it] * (digits[it] - '0') } % 11 == digits[9] - '0'
            return if (valid) VatIdValidationStatus.NIP_OK else VatIdValidationStatus.NIP_ERROR
        }
        return if (vatId.matches(Regex("([A-Z]{2})?[0-9A-Z]{8,12}"))) VatIdValidationStatus.FORMAT_OK else VatIdValidationStatus.FORMAT_ERROR
    }
}

package utils

/** An IBAN of a country code and an account number (declared nowhere; written from the older bank step's call), as this version's bank step joins them. */
object IbanUtils {
    fun build(countryCode: String, number: String): String = countryCode + number
}

package formatting

/** Text formats (declared nowhere; written from the returns bank step's call). */
object TextFormatter {
    /** An account number as an IBAN: the country code in front unless the number already starts with letters. */
    fun formatIban(countryCode: String, number: String): String =
        if (number.take(2).all { it.isLetter() } && number.length > 2) number.uppercase() else countryCode.uppercase() + number
}

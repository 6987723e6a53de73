package adapters

/** Splits a phone number into its calling-code prefix and the rest (the survey question's view model holds it). */
class GetPrefixFromPhoneNumberUseCase {
    /** [number] with its [prefix] ("+48600100200", "+48") as the prefix and the rest ("+48" to "600100200"); without it, no prefix and the number. */
    fun PhoneNumber(number: String, prefix: String, countryCode: String): Pair<String, String> =
        if (prefix.isNotEmpty() && number.startsWith(prefix)) prefix to number.removePrefix(prefix) else "" to number
}

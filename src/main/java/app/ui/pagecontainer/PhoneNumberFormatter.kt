package app.ui.pagecontainer

/** The phone number as addresses carry it: the calling code's digits, then the number. */
object PhoneNumberFormatter {
    fun join(prefix: String, number: String) = prefix + number
}

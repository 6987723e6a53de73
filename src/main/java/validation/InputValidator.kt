package validation

/** The account address's field checks (declared nowhere; written from its handler). */
object InputValidator {
    fun isValidEmail(email: String): Boolean = common.isValidEmail(email)

    /** Letters, with spaces, hyphens and apostrophes between them. */
    fun isValidName(name: String): Boolean = Regex("^\\p{L}+([ '\\-]\\p{L}+)*$").matches(name.trim())
}

package common

import app.core.TextValidator

/** Another version's form checks (declared nowhere; written from the address form's calls), over the build's. */
object Validators {
    fun isValidEmail(text: String?): Boolean = text != null && TextValidator.isValidEmail(text)

    /** Letters only (with the spaces, hyphens and apostrophes of a name). */
    fun hasOnlyLetters(text: String?): Boolean = text != null && TextValidator.hasValidNameCharacters(text)
}

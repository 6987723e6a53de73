package common

import common.isValidEmail

/** Checks an e-mail address's form (a null address is not valid). */
object EmailValidator {
    fun isValid(email: String?): Boolean = email != null && isValidEmail(email)
}

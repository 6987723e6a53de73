package utils

/** The older screens' text checks (declared nowhere; written from their callers). */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/** The text as a whole number, or null when it is none. */
fun String.toNumberOrNull(): Int? = trim().toIntOrNull()

/** Whether the text is an e-mail address (the older delete-account handler's check). */
fun String.isValidEmail(): Boolean = common.isValidEmail(this)

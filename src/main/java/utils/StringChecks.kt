package utils

/** The older screens' text checks (declared nowhere; written from their callers). */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/** The text as a whole number, or null when it is none. */
fun String.toNumberOrNull(): Int? = trim().toIntOrNull()

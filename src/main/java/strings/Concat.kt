package strings

/** This text followed by [other] (the contact form joins a phone prefix and number with it). */
infix fun String.concat(other: String): String = this + other

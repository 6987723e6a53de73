package strings

/** The text with its first letter in upper case ("monday, 14.12.2026" gives "Monday, 14.12.2026"). */
fun capitalizeFirstLetter(text: String): String = text.replaceFirstChar { it.titlecase() }

/** The text with its first letter in upper case ("gold" gives "Gold"). */
fun String.capitalized(): String = capitalizeFirstLetter(this)

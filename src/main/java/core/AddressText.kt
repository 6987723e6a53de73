package core

/** Letters an address form checks: Cyrillic (refused outside Ukraine, required there) and Romanian diacritics (refused for Romania). */
private val cyrillic = Regex("\\p{IsCyrillic}")
private val romanianLetters = Regex("[ĂăÂâÎîȘșŞşȚțŢţ]")

fun String.containsCyrillic(): Boolean = cyrillic.containsMatchIn(this)

fun String.containsRomanianLetters(): Boolean = romanianLetters.containsMatchIn(this)

/** Cyrillic letters only, with the spaces, hyphens, apostrophes, dots and digits that names and addresses use. */
fun String.isCyrillicWord(): Boolean = matches(Regex("[\\p{IsCyrillic}0-9 .,'’/-]+"))

/** Reads as a person's name: letters, with spaces, hyphens, apostrophes or dots between them. */
fun String.isNameLike(): Boolean = trim().matches(Regex("\\p{L}+([ .'’-]+\\p{L}+)*\\.?"))

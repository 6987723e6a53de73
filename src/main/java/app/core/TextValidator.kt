package app.core

import common.isValidEmail as isEmail
import core.containsCyrillic
import core.containsRomanianLetters
import core.isCyrillicWord
import core.isNameLike

/** The address forms' text checks, as the cart's address form calls them. */
object TextValidator {
    fun isValidEmail(text: String) = isEmail(text)

    fun containsCyrillic(text: String) = text.containsCyrillic()

    fun containsForbiddenRomanianCharacters(text: String) = text.containsRomanianLetters()

    fun hasValidNameCharacters(text: String) = text.isNameLike()

    fun isUkrainianOnly(text: String) = text.isCyrillicWord()
}

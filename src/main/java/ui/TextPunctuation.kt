package ui

internal object TextPunctuation {
    /**
     * Lookup set for characters treated as punctuation.
     */
    @Suppress("Detekt.MagicNumber")
    val punctuation: Set<Char> = setOf('.', ',', '!', '?', ';', ':', '"', '\'')

    // Closing bracket mapped to its opening bracket
    @Suppress("Detekt.MagicNumber")
    val bracketPairs: Map<Char, Char> = mapOf(')' to '(', ']' to '[', '}' to '{')
}

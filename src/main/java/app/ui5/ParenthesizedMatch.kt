package app.ui5

/**
 * Checks if a given [value] matches [current] disregarding wrapping parentheses.
 * Following forms are acceptable:
 * 1) [value] and [current] are the same
 * 2) [current] is '(' + [value] + ')', where the first '(' is closed only by the last ')'
 *    and whitespace inside the outer parentheses is ignored
 */
fun matchesParenthesizedValue(current: String, value: String?): Boolean {
    if (current == value) return true
    if (current.isEmpty()) return false

    var openParentheses = 0
    var index = 0
    for (char in current) {
        // The first character must open a parenthesis; otherwise no wrapped form can match.
        if (index++ == ZERO_INDEX && char != '(') return false
        when (char) {
            '(' -> openParentheses++
            ')' -> if (--openParentheses == 0 && index != current.length) return false
        }
    }
    return if (openParentheses == 0) {
        // Strips exactly one outer pair and trims, so "( x )" matches "x" but "((x))" only matches
        // "(x)".
        current.substring(1, current.length - 1).trim() == value
    } else {
        false
    }
}

fun <T> joinItemsForDisplay(collection: Collection<T>): String {
    // Items go one per line, comma separated, then a closing brace and comma; an empty collection
    // yields " }".
    return if (collection.isNotEmpty())
        collection.joinToString(
                prefix = "\n",
                separator = ",\n",
                postfix = "\n"
            ).trimIndent() + "},"
    else " }"
}

const val ZERO_INDEX = 0

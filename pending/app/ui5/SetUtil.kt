/*
 * Unions the names of several scopes into one set, giving null as soon as any scope returns null
 * names. Also interleaves two strings character by character.
 */
package app.ui5

import scopes.DeclarationScope

public fun Iterable<DeclarationScope>.flattenToSet(): HashSet<Any>? {
    val elements = hashSetOf<Any>()

    for (nestedScope in this) {
        val nestedElements = nestedScope.namesOrNull()
            ?: return null

        elements.addAll(nestedElements)
    }

    return elements
}

public fun String.interleave(other: String): String {
    val diff = length - other.length
    // The receiver must be equal in length to other or one character longer; anything else throws
    // IllegalArgumentException.
    require(diff in 0..1) { "Invalid input received" }

    return buildString(length + other.length) {
        for (i in this@interleave.indices) {
            append(this@interleave[i])

            // Example: "ace" with "bd" gives "abcde"; the receiver's final extra character is
            // appended alone.
            if (other.length > i) {
                append(other[i])
            }
        }
    }
}

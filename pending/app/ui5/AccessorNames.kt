/*
 * Turns an accessor-style name into a property name: the identifier must start with the prefix
 * followed by a character that is not lowercase a–z. Depending on two flag bits, it then adds a
 * replacement prefix to the remainder, returns the name unchanged, or lowercases the leading
 * capitals of the remainder.
 */
package app.ui5

import app.util.StringCase
import names.Name

/**
 * Derives a property name from an accessor name that starts with [prefix],
 * or returns null when the accessor name does not qualify.
 */
fun Name.toPropertyName(
    prefix: String,
    newPrefix: String?,
    flags: Int
): Name? {
    val extendedAccessor = (flags and ENABLE_EXTENDED_HANDLING) != 0
    val newName = if ((flags and DISABLE_NEW_NAME_HANDLING) != 0) null else newPrefix
    when {
        this.isSpecial -> return null
        else -> {
            val identifier = this.identifier
            val prefixLength = prefix.length
            when {
                // Rejects names without the prefix, names equal to the prefix, and names whose
                // next character is ASCII a–z, so "getter" does not qualify for the prefix "get".
                !identifier.startsWith(prefix) ||
                identifier.length == prefixLength ||
                identifier[prefixLength] in 'a'..'z' -> return null
                else -> {
                    val propertyName = identifier.substring(prefixLength).let {
                        when {
                            // A replacement prefix takes priority over extended handling and skips
                            // the identifier check below.
                            newName != null -> return Name.identifier("$newName$it")
                            !extendedAccessor -> return this
                            it.isEmpty() ||
                            !StringCase.isUpperCaseCharAt(0, it) -> it
                            it.length != 1 &&
                            StringCase.isUpperCaseCharAt(1, it) -> {
                                val upperIndex = it.indices.firstOrNull { idx -> !StringCase.isUpperCaseCharAt(idx, it) }
                                when {
                                    upperIndex != null -> {
                                        // For the remainder "URLValue" the first non-uppercase
                                        // index is 4, so "URL" goes through lowercasePrefix and
                                        // "Value" is appended unchanged.
                                        StringCase.lowercasePrefix(it.substring(0, upperIndex - 1)) +
                                        it.substring(upperIndex - 1)
                                    }
                                    else -> StringCase.lowercasePrefix(it)
                                }
                            }
                            else -> {
                                // With a single leading capital, "Name" from "getName" becomes
                                // "name".
                                if (it[0] in 'A'..'Z') it[0].lowercaseChar() + it.substring(1)
                                else it
                            }
                        }
                    }
                    return propertyName
                        .takeIf { Name.isValidIdentifier(it) }
                        ?.let { Name.identifier(it) }
                }
            }
        }
    }
}

// Bits of the flags argument
private const val ENABLE_EXTENDED_HANDLING = 4
private const val DISABLE_NEW_NAME_HANDLING = 8

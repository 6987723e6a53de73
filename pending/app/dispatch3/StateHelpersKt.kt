package app.dispatch3

import app.annotations.AnnotationEntry
import app.annotations.Annotations
import names.FqName

internal fun Annotations.findByFqName(fqName: FqName): AnnotationEntry? =
    firstOrNull { it.fqName() == fqName }
internal fun Annotations.containsFqName(fqName: FqName) = findAnnotation(fqName) != null

/**
 * Returning Nothing lets callers use this after ?: in place of a value.
 */
internal fun throwMissingKey(key: String): Nothing {
    throw IllegalArgumentException(
        "No valid saved state was found for the key '" + key + "'. It may be missing, null, or not " +
        "of the expected type. This can occur if the value was saved with a different type or if " +
        "the saved state was modified unexpectedly."
    )
}

// Packs the chars at index and index + 1 into one int, the first shifted left by 7 bits.
internal fun String.readCharPair(index: Int): Int = (get(index).code shl 7) + get(index + 1).code

@file:JvmName("ResourceUtils")

package app.ui.avatar


/**
 * Example: value 3, hash 5, multiplier 31 gives (3 + 5) * 31 = 248; overflow wraps silently.
 */
fun hashCombine(value: Int, hash: Int, multiplier: Int): Int =
    (value.hashCode() + hash) * multiplier

fun hashCombine(hash: Int, multiplier: Int, value: String): Int =
    (value.hashCode() + hash) * multiplier

fun hashCombine(hash: Int, multiplier: Int, value: Boolean): Int =
    (value.hashCode() + hash) * multiplier

fun newStringBuilder(first: Int, second: Int, prefix: String, separator: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)


fun appendTwoInts(builder: StringBuilder, first: Int, label: String, second: Int, nextLabel: String) {
    builder.append(first).append(label).append(second).append(nextLabel)
}

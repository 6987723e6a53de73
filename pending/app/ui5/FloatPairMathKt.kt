/*
 * Componentwise arithmetic and checks on float pairs packed into a long. Each function unpacks the
 * halves with Float.fromBits, works on them separately and repacks any result in the same layout.
 */
package app.ui5

import zoom.Zoom

// Values are two floats packed into a long: x in the high 32 bits, y in the low 32 bits.

fun scaleByZoom(value: Long, zoom: Zoom): Long {
    // zoom.value is divided as a packed pair too, so each axis uses its own factor; a zero factor
    // gives infinity or NaN under float rules.
    return divide(value, zoom.value)
}

fun divide(a: Long, b: Long): Long {
    // Example: (6f, 4f) divided by (2f, 2f) gives (3f, 2f).
    val x = Float.fromBits((a shr 32).toInt()) / Float.fromBits((b shr 32).toInt())
    val y = Float.fromBits((a and 0xffffffffL).toInt()) / Float.fromBits((b and 0xffffffffL).toInt())
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

fun maxComponent(value: Long): Float {
    // Math.max returns NaN if either half is NaN.
    return Math.max(Float.fromBits((value shr 32).toInt()), Float.fromBits((value and 0xffffffffL).toInt()))
}

fun zero(): Long {
    return (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
}

fun isFiniteNonNegative(value: Long): Boolean {
    val x = Float.fromBits((value shr 32).toInt())
    // NaN fails every comparison and infinities exceed MAX_VALUE, so both are rejected; -0.0f
    // passes because it compares equal to 0.0f.
    if (Math.abs(x) <= Float.MAX_VALUE && x >= 0.0f) {
        val y = Float.fromBits((value and 0xffffffffL).toInt())
        if (Math.abs(y) <= Float.MAX_VALUE && y >= 0.0f) {
            return true
        }
    }
    return false
}

/**
 * After masking and xor, a half is zero only when its exponent is all ones; subtracting one then
 * sets that half's top bit, which fails the final test.
 */
fun isFinite(value: Long): Boolean {
    // Not the unspecified marker, and neither exponent field is all ones; -0x7fffffff80000000L is 0x8000000080000000
    return (0x7fffffff7fffffffL and value) != 9205357640488583168L &&
        ((((value and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and -0x7fffffff80000000L) == 0L
}

fun multiply(a: Long, b: Long): Long {
    val ax = Float.fromBits((a shr 32).toInt())
    val x = Float.fromBits((b shr 32).toInt()) * ax
    val ay = Float.fromBits((a and 0xffffffffL).toInt())
    val y = Float.fromBits((b and 0xffffffffL).toInt()) * ay
    val xBits = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
}

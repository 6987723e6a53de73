/*
 * Parses unsigned decimal strings into Byte, Short, Int and Long, and formats an Int as unsigned
 * hexadecimal. d and f parse 32-bit and 64-bit values and return null on bad input or overflow. b,
 * g and c narrow the result of d, and e uses the result of f; each passes the string to h when the
 * value is null or too large. Accepted unsigned bits are then reinterpreted as the signed type, so
 * "255" gives Byte -1.
 */
@file:JvmName("v_2")

package kotlin.text

fun Int.a(): String {
    // The Int is widened as unsigned, so -1 is passed on as 4294967295 rather than as a negative
    // value.
    return zg.g_2.c(checkRadix(16), toUInt().toLong())
}

fun String.b(): Byte {
    val uInt = d()
    val uByte: UByte? = uInt?.let { if (it <= 255U) it.toUByte() else null }
    if (uByte == null) h(this)
    return uByte.toByte()
}

fun String.c(): Int {
    val uInt = d()
    if (uInt == null) h(this)
    return uInt.toInt()
}

fun String.d(): UInt? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null
    val first = this[0]
    val start: Int
    // Codes below 48 ('0') include '+', '-' and whitespace. Only '+' is accepted as a sign, and a
    // lone "+" is rejected. Letters fail later at the digit check.
    if (first.code < 48) {
        start = 1
        if (length == 1 || first != '+') return null
    } else {
        start = 0
    }
    // Cheap first bound (max value / 36); replaced by the exact max / 10 once it is passed
    var limit = 119304647
    var result = 0
    for (i in start..<length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result.toUInt() > limit.toUInt()) {
            // Reaching this point with the exact bound already in place means the next
            // multiplication by 10 would overflow.
            if (limit != 119304647) return null
            limit = (-1).toUInt().div(10U).toInt()
            if (result.toUInt() > limit.toUInt()) return null
        }
        val scaled = result * 10
        result = scaled + digit
        // Adding the digit can still wrap. For "4294967296", result 429496729 equals the limit and
        // passes, scaled is 4294967290, and adding 6 wraps to 0, which is below scaled, so null is
        // returned.
        if (result.toUInt() < scaled.toUInt()) return null
    }
    return result.toUInt()
}

fun String.e(): Long {
    val ulong = f()
    if (ulong == null) {
        h(this)
    }
    return ulong.toLong()
}

fun String.f(): ULong? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null
    var index = 0
    val first = this[index]
    if (first.code < 48) {
        index = 1
        if (length == 1 || first != '+') return null
    }
    // Cheap first bound (max value / 36); replaced by the exact max / 10 once it is passed
    var limit = 512409557603043100L
    var result = 0L
    for (i in index..<length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result.toULong() > limit.toULong()) {
            if (limit != 512409557603043100L) return null

            limit = (-1L).toULong().div(10U).toLong()
            if (result.toULong() > limit.toULong()) return null
        }
        val scaled = result * 10
        result = scaled + digit
        if (result.toULong() < scaled.toULong()) return null
    }
    return result.toULong()
}

fun String.g(): Short {
    val value = d()
    val shortValue: UShort? =
        value?.let { if (it <= 65535U) it.toUShort() else null }

    if (shortValue == null) {
        h(this)
    }
    return shortValue.toShort()
}

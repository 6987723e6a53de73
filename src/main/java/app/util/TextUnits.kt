/*
 * Packed text-unit Longs carry a type in bits 32 to 39 and a float's raw bits in the low 32. The
 * checks reject a zero type as Unspecified and reject mismatched types. The converters build such
 * values through packFloatWithType.
 */
package app.util

import android.os.Bundle
import androidx.compose.ui.unit.TextUnitType

const val DEFAULT_UNIT_FLAGS = 0

fun checkSpecified(l: Long) {
    if ((l and 0xff00000000L) == 0L) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

fun checkSameType(l1: Long, l2: Long) {
    if ((l1 and 0xff00000000L) == 0L || (l2 and 0xff00000000L) == 0L) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
    if (TextUnitType(l1 and 0xff00000000L) != TextUnitType(l2 and 0xff00000000L)) {
        throw IllegalArgumentException("Cannot perform operation for ${TextUnitType(l1 and 0xff00000000L)} and ${TextUnitType(l2 and 0xff00000000L)}")
    }
}

/**
 * Each converter passes the type 1 shl 32; for example, 1.5 packs to 0x13FC00000.
 */
fun toSpUnit(value: Double): Long =
    packFloatWithType(value.toFloat(), 4294967296L)

fun intToSpUnit(value: Int): Long =
    packFloatWithType(value.toFloat(), 4294967296L)

fun toDpUnit(value: Double): Long =
    packFloatWithType(value.toFloat(), 4294967296L)

fun intToDpUnit(value: Int): Long =
    packFloatWithType(value.toFloat(), 4294967296L)

fun Map<String, String>.toBundle(): Bundle = Bundle().apply {
    for ((k, v) in this@toBundle) {
        putString(k, v)
    }
}

/**
 * Packs the raw bits of [value] into the low 32 bits and combines them with the [type] bits.
 */
fun packFloatWithType(value: Float, type: Long): Long =
    type or (value.toRawBits().toLong() and 0xffffffffL)

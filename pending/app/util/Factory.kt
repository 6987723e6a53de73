/*
 * Builds trace holder objects with an initial value, and formats floats as text rounded to one
 * decimal place.
 */
package app.util

import ca0.Lazy
import ca0.TraceBoolean
import ca0.TraceLong
import ca0.TraceObject
import kotlin.math.max
import kotlin.math.pow

const val DEFAULT_TRACE_FLAGS = 0

fun traceBoolean(value: Boolean): TraceBoolean {
    return TraceBoolean().apply { this.value = if (value) 1 else 0 }
}

fun traceInt(value: Int): Lazy {
    return Lazy().apply { this.value = value }
}

fun traceLong(): TraceLong {
    return TraceLong().apply { this.value = 0L }
}

fun traceObject(value: Any?): TraceObject {
    return TraceObject().apply { this.value = value }
}

fun Float.formatFloat(): String {
    return if (isFinite()) {
        // digits is always 1, so factor is 10 and the digits > DEFAULT_TRACE_FLAGS branch always
        // applies.
        val digits = max(1, 0)
        val factor = 10.0f.pow(digits)

        // Round half up on the scaled value, truncating toward zero first
        val scaled = this * factor
        val truncated = scaled.toInt()
        // Example: 1.25f scales to 12.5, truncates to 12, and the remainder 0.5 rounds it up to
        // 13, giving "1.3". For negatives the remainder is never positive, so -1.26f gives "-1.2".
        val roundedValue = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor

        return if (digits > DEFAULT_TRACE_FLAGS) {
            roundedValue.toString()
        } else {
            roundedValue.toInt().toString()
        }
    } else if (this.isNaN()) {
        "NaN"
    } else if (this < 0) {
        "-Infinity"
    } else {
        "Infinity"
    }
}

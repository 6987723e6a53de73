package app.util

import java.lang.Long.numberOfLeadingZeros
import java.lang.Long.numberOfTrailingZeros
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.min

object Credentials {
    @JvmStatic
    fun subarrayToString(
        array: Array<Any?>,
        offset: Int,
        length: Int,
        thisCollection: kotlin.collections.k_2
    ): String {
        // This is only a starting capacity of about three characters per element plus the
        // brackets, and the builder grows past it.
        val builder = StringBuilder(length * 3 + 2)
        builder.append("[")
        for (i in 0 until length) {
            if (i > 0) {
                builder.append(", ")
            }
            val element = array[offset + i]
            // A collection holding itself is not printed recursively
            if (element === thisCollection) {
                builder.append("(this Collection)")
            } else {
                builder.append(element)
            }
        }
        return builder.append("]").toString()
    }

    @JvmStatic
    fun checkedAdd(a: Long, b: Long): Long {
        val result = a + b
        // Overflow only when both operands share a sign that the result does not have
        if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
            // For example, checkedAdd(Long.MAX_VALUE, 1) wraps to a negative result from two
            // positive operands and throws.
            throw ArithmeticException("overflow: checkedAdd($a, $b)")
        }
        return result
    }

    @JvmStatic
    fun divideRounded(numerator: Long, denominator: Long, mode: RoundingMode): Long {
        val div = numerator / denominator // throws if denominator == 0
        val rem = numerator - denominator * div
        if (rem == 0L) { // divides evenly
            return div
        }
        // 1 if the exact quotient is positive, -1 if it is negative
        val nonneg = (numerator xor denominator) shr Long.SIZE_BITS - 1 or 1
        when (mode) {
            RoundingMode.UNNECESSARY -> {
                // The evenly divisible case has already returned, so rem is never zero here.
                Checks.checkRoundingUnnecessary(rem == 0L)
                return div
            }
            RoundingMode.DOWN -> {
                return div
            }
            RoundingMode.FLOOR -> {
                // For example, -7 / 2 gives div -3, rem -1 and nonneg -1, so FLOOR returns -4.
                return if (nonneg >= 0) div else div - 1L
            }
            RoundingMode.UP -> {
                return div + nonneg.toLong()
            }
            RoundingMode.CEILING -> {
                return if (nonneg <= 0) div else div + 1L
            }
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRem = abs(rem)
                val cmpRemToHalfDivisor =
                    absRem - (abs(denominator) - absRem) // subtraction cannot possibly overflow
                if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                    when (mode) {
                        RoundingMode.HALF_UP -> {
                            return div + nonneg.toLong()
                        }
                        RoundingMode.HALF_EVEN -> {
                            // Ties go to the even neighbour: 5 / 2 gives 2, and 7 / 2 gives 4.
                            return if (div and 1L != 0L) div + nonneg else div
                        }
                        else -> {
                            return div
                        }
                    }
                } else if (cmpRemToHalfDivisor < 0L) { // less than half way to next digit
                    return div
                }
                return div + nonneg // greater than half way to next digit
            }
        }
        throw AssertionError()
    }

    @JvmStatic
    fun gcd(a: Long, b: Long): Long {
        Checks.checkNonNegative("a", a)
        Checks.checkNonNegative("b", b)
        // Take a shortcut for gcd(a, 0) and gcd(0, b)
        if (a == 0L) {
            return b
        } else if (b == 0L) {
            return a
        }
        // This is a binary gcd. For gcd(12, 18), the values 3 and 9 go through the loop with
        // shared power 2^min(2, 1), and the result is 3 shl 1 = 6.
        val aTwos = numberOfTrailingZeros(a)
        var aOdd = a shr aTwos

        val bTwos = numberOfTrailingZeros(b)
        var bOdd = b shr bTwos

        // Now both aOdd and bOdd are odd.

        while (aOdd != bOdd) {

            var delta = aOdd - bOdd

            // Assign (a, b) <- (abs(a - b), min(a, b))

            val minOddNumber = delta and (delta shr Long.SIZE_BITS - 1) // delta < 0 ? delta : 0
            delta -= minOddNumber
            delta -= minOddNumber // abs(aOdd - bOdd)
            bOdd += minOddNumber // min(aOdd, bOdd)

            // Both values are odd and unequal, so delta is even and nonzero. Stripping its
            // trailing zeros keeps aOdd odd.
            aOdd = delta shr numberOfTrailingZeros(delta)
        }
        // Don't forget the final common power of 2.
        return aOdd shl min(aTwos, bTwos)
    }

    @JvmStatic
    fun nullOutRange(
        fromIndex: Int,
        toIndex: Int,
        array: Array<Any?>
    ) {
        // toIndex is exclusive, and a fromIndex at or past toIndex leaves the array untouched.
        for (i in fromIndex until toIndex) {
            array[i] = null
        }
    }


    /** Returns the product of `a` and `b`, unless it would overflow or underflow in which case
     * `Long.MAX_VALUE` or `Long.MIN_VALUE` is returned, respectively. */
    @JvmStatic
    fun saturatedMultiply(a: Long, b: Long): Long {
        val leadingZeroes =
            numberOfLeadingZeros(a) +
                    numberOfLeadingZeros(a.inv()) +
                    numberOfLeadingZeros(b) +
                    numberOfLeadingZeros(b.inv())
        // A combined count above 65 means the magnitudes are small enough for the product to fit.
        // For a = b = 3, the count is 62 + 0 + 62 + 0 = 124.
        if (leadingZeroes > Long.SIZE_BITS + 1) {
            return a * b
        }
        // the return value if we will overflow (Long.MAX_VALUE if the expected sign is
        // positive, Long.MIN_VALUE if negative)
        val limit: Long = Long.MAX_VALUE + ((a xor b) ushr Long.SIZE_BITS - 1)
        if (leadingZeroes < Long.SIZE_BITS ||
            (a < 0 && b == Long.MIN_VALUE)
        ) {
            return limit
        }
        val result = a * b
        // Checking a == 0 first avoids dividing by zero.
        return if (a == 0L || result / a == b) result else limit
    }


}

/*
 * Performs one of several updates on a state, chosen by kind. Kind 0 packs the negation of
 * state.j() into the high 32 bits of a Long, leaves the low half zero, and wraps the result in
 * d8.j_2. The other kinds call state.k with one of three values: a 32-bit half of a d8.l_2's
 * packed Long, or a rounded Float added to state.j() and clamped at zero.
 */
package app.ui

import kotlin.math.roundToInt

class IntStateUpdater(val state: r5.p1_2, val kind: Int) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {

        // Several kinds share code. Kinds 1 and 6 take the high half. Kinds 2 and 4 and any
        // unlisted kind take the low half. Kinds 3 and 5 take the clamped sum.
        when (kind) {

            0 -> {
                input as d8.c_2
                // Horizontal offset of the negated current value, no vertical offset
                val packed = (-state.j()).toLong() shl 32 or (0L and 0xffffffffL)
                return d8.j_2(packed)
            }

            1 -> {
                val size = input as d8.l_2
                // Shifting right by 32 keeps the high half, and toInt drops the sign-extension
                // bits. With a = 0x0000006400000032, this kind passes 100, and the low-half kinds
                // pass 50.
                state.k((size.a shr 32).toInt())
            }

            2 -> {
                val size = input as d8.l_2
                state.k((size.a and 0xffffffffL).toInt())
            }

            3 -> {
                val delta = input as Float
                val current = state.j()
                // For example, a delta of -7.6 rounds to -8; with a current value of 5 the sum is
                // -3, which is clamped to 0. roundToInt throws IllegalArgumentException on NaN.
                val newValue = delta.roundToInt() + current
                state.k(if (newValue < 0) 0 else newValue)
            }

            4 -> {
                val size = input as d8.l_2
                state.k((size.a and 0xffffffffL).toInt())
            }

            5 -> {
                val delta = input as Float
                val current = state.j()
                val newValue = delta.roundToInt() + current
                state.k(if (newValue < 0) 0 else newValue)
            }

            6 -> {
                val size = input as d8.l_2
                state.k((size.a shr 32).toInt())
            }

            else -> {
                val size = input as d8.l_2
                state.k((size.a and 0xffffffffL).toInt())
            }
        }

        return Unit
    }


}

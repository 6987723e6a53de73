/*
 * Holds two behaviours over one FloatAnimatable, chosen by kind: kind 0 turns the current value
 * into an integer offset, and any other kind adds a Float delta to the value.
 */
package app.ui.screens2

import geometry.IntOffset
import math.FloatRounding
import runtime.FloatAnimatable

class SliderStateLambda(
    @JvmField val state: FloatAnimatable,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Packs x = 0 into the high and the rounded state value into the low 32 bits
                val packed = (0L shl 32) or (FloatRounding.round(state.floatValue).toLong() and 0xffffffffL)
                return IntOffset(packed)
            }
            else -> {
                val delta = arg as Float
                val newValue = state.floatValue + delta
                // Only a lower bound applies: 2.0 with delta -5.0 becomes 0.0, and no upper limit
                // exists.
                state.floatValue = if (newValue < 0.0f) 0.0f else newValue
                return Unit
            }
        }
    }
}

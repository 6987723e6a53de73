/*
 * Holds a brush value with an alpha and compares instances by both fields, while size ignores them
 * and always reports ColorValue.UNSPECIFIED.
 */
package app.brush

import graphics.BrushValue
import graphics.ColorValue

class BrushStyle(override val value: BrushValue, override val alpha: Float) : Brush {
    override val size: Long
        get() {
            return ColorValue.UNSPECIFIED
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo treats two NaN alphas as equal and 0.0 and -0.0 as different, which matches
        // how Float.hashCode hashes them.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}

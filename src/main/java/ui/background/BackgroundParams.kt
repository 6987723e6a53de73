/*
 * Mutable settings for a text background, with value-based equality, hashing and string form over
 * all five fields.
 */
package ui.background

class BackgroundParams {
    var paddingHorizontal = 0f
    var paddingVertical = 0f
    /**
     * An empty list makes BackgroundDrawable paint the solid backgroundColor instead of a
     * gradient.
     */
    var gradient = ArrayList<Int>()
    var backgroundColor = 0
    /**
     * Setting Float.MIN_VALUE makes BackgroundDrawable derive the radius from density.
     */
    var cornerRadius = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BackgroundParams) {
            return false
        }
        // Floats are compared with compareTo rather than ==, so equality stays consistent with
        // Float.hashCode.
        if (paddingHorizontal.compareTo(other.paddingHorizontal) != 0) {
            return false
        }
        if (paddingVertical.compareTo(other.paddingVertical) != 0) {
            return false
        }
        // Gradient lists are equal only with the same colors in the same order.
        if (gradient != other.gradient) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (cornerRadius.compareTo(other.cornerRadius) != 0) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals checks, so equal params give equal hashes.
        var result = paddingHorizontal.hashCode()
        result = result * 31 + paddingVertical.hashCode()
        result = result * 31 + gradient.hashCode()
        result = result * 31 + backgroundColor.hashCode()
        result = result * 31 + cornerRadius.hashCode()
        // The shadow is always null and adds nothing
        return result * 31
    }

    override fun toString(): String {
        return "BackgroundParams(paddingHorizontal=$paddingHorizontal, paddingVertical=$paddingVertical, " +
                "gradient=$gradient, backgroundColor=$backgroundColor, cornerRadius=$cornerRadius, shadow=null)"
    }
}

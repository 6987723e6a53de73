/*
 * Maps a zoom value to an overzoom factor. DAMPED adds or subtracts value/250, DISABLED pins it at
 * 1, UNLIMITED passes it through, and null throws.
 */
package app.ui5

import zoom.OverzoomEffect

public fun Float.getOverzoomVector(overzoomEffect: OverzoomEffect?): Float {
    val isAfter = this > 1f

    return when (overzoomEffect) {
        OverzoomEffect.DAMPED -> if (isAfter) {
            // Example: 2f gives 1 + 2/250 = 1.008.
            1f + this / 250f
        } else {
            1f - this / 250
        }
        OverzoomEffect.DISABLED -> 1f
        OverzoomEffect.UNLIMITED -> this
        else -> error("unknown overzoom effect = $overzoomEffect")
    }
}

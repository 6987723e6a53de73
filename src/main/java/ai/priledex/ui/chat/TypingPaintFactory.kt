/*
 * Builds a new anti-aliased paint for the typing dots on every call, using the color set in the
 * view's current colors configuration.
 */
package ai.priledex.ui.chat

import ai.priledex.ui.view.PriledexTypingOnNativeAnimationView
import android.graphics.Paint

internal class TypingPaintFactory(private val view: PriledexTypingOnNativeAnimationView) : () -> Paint {

    override fun invoke() : Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The color is read when the paint is built, so a paint made earlier keeps the old color
        // if the configuration changes later.
        paint.color = view.colorsProvider.colorsConfiguration.colorTypingDots
        // FILL_AND_STROKE paints both the inside and the outline of each shape drawn with this
        // paint.
        paint.style = Paint.Style.FILL_AND_STROKE
        return paint
    }
}

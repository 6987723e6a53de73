/*
 * Builds a Paint whose two-colour linear gradient runs diagonally across a parallelogram, with its
 * direction set by the height-to-width ratio and its length by the height.
 */
package ui

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import app.chat.carousel.Gradient
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

object GradientPaintFactory {

    fun createGradientPaint(
        gradientColorType: Gradient,
        parallelogramWidth: Float,
        parallelogramHeight: Float,
    ): Paint {
        // The angle is atan(height / width), so width 100 and height 100 give 45 degrees.
        val angle = atan(parallelogramHeight.toDouble() / parallelogramWidth)

        val parallelogramCenterX = parallelogramWidth / 2.toFloat()
        val parallelogramCenterY = parallelogramHeight / 2.toFloat()

        // This is half the gradient length; height 100 at 45 degrees gives about 70.71.
        val helperX = (parallelogramHeight * cos(angle)).toFloat()

        // Gradient start and end points, rotated by the angle around the parallelogram's center
        val P0 =
            ((parallelogramCenterX - parallelogramCenterX) * cos(angle) + parallelogramCenterX) -
                    (parallelogramCenterY + helperX - parallelogramCenterY) * sin(angle)
        // Each first term is zero, so the start is (cx - h*sin, cy + h*cos) and the end is (cx +
        // h*sin, cy - h*cos); for a 100 by 100 shape that runs from (0, 100) to (100, 0).
        val P1 =
            (parallelogramCenterX - parallelogramCenterX) * sin(angle) + parallelogramCenterY + (parallelogramCenterY + helperX - parallelogramCenterY) * cos(
                angle
            )

        val P2 =
            (parallelogramCenterX - parallelogramCenterX) * cos(angle) + parallelogramCenterX - (parallelogramCenterY - helperX - parallelogramCenterY) * sin(
                angle
            )
        val P3 =
            ((parallelogramCenterX - parallelogramCenterX) * sin(angle) + parallelogramCenterY) + (parallelogramCenterY - helperX - parallelogramCenterY) * cos(
                angle
            )

        // CLAMP extends the end colours beyond the two points, and the null positions spread the
        // two colours evenly between them.
        val shader = LinearGradient(
            P0.toFloat(),
            P1.toFloat(),
            P2.toFloat(),
            P3.toFloat(),
            intArrayOf(gradientColorType.startColor, gradientColorType.endColor),
            null,
            Shader.TileMode.CLAMP
        )

        return Paint().apply {
            this.shader = shader
        }
    }
}

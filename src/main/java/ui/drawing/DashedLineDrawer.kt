/*
 * Callable DrawScope drawer; stroke width, dash length and inset are dp values turned into pixels
 * with the scope's density on every call.
 */
package ui.drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed rounded outline over the whole drawing area.
 */
class DashedLineDrawer(
    val strokeWidth: Float,
    val inset: Float,
    val color: Long,
) :
    Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Dash and gap are both 4 dp; at density 2 that is 8 px on and 8 px off, starting at
            // phase 0.
            val width = 4.dp.toPx()
            val drawStyle = Stroke(
                width = strokeWidth.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(width, width), 0f)
            )
            val horizontalOffset = inset.dp.toPx()
            // The Long is taken bit for bit as Compose's packed color value.
            drawRoundRect(
                color = Color(color.toULong()),
                cornerRadius = CornerRadius(horizontalOffset, horizontalOffset),
                style = drawStyle
            )
        }
    }
}

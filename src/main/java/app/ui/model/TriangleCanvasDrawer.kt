/*
 * Fills the whole canvas with fillColor, clears a transparent rectangle inside it and strokes four
 * L-shaped marks on that rectangle's corners. The rectangle is inset horizontally by strokeWidth
 * on each side, is 0.57 times as tall as it is wide, and is centred vertically. Each mark has two
 * arms of length gap, and its stroke width comes from arrowSize.
 */
package app.ui.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class TriangleCanvasDrawer(
    private val strokeWidth: Dp,
    private val arrowSize: Dp,
    private val gap: Dp,
    private val lineColor: Color,
    private val fillColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val canvasWidth = size.width
            val canvasHeight = size.height

            val strokeWidthPx = strokeWidth.toPx()
            val arrowSizePx = arrowSize.toPx()
            val gapPx = gap.toPx()

            val arrowWidth = canvasWidth - 2 * strokeWidthPx
            val arrowHeight = 0.57f * arrowWidth
            // Example: a 200×300 px canvas with a 4 px strokeWidth gives a 192 by 109.44 rectangle
            // at y 95.28. A canvas shorter than arrowHeight makes paddingY negative, and the
            // rectangle then reaches past the top and bottom.
            val paddingY = (canvasHeight - arrowHeight) / 2

            val triangleBounds = Rect(
                offset = Offset(strokeWidthPx, paddingY),
                size = Size(arrowWidth, arrowHeight)
            )

            // The fill must come before the clear, or it would paint over the cut-out.
            drawRect(
                color = fillColor,
                size = size
            )
            // Cuts the frame area out of the background.
            drawRect(
                color = Color.Transparent,
                topLeft = triangleBounds.topLeft,
                size = triangleBounds.size,
                blendMode = BlendMode.Clear
            )

            // Every moveTo starts a separate subpath, so the four corner marks are not joined to
            // each other.
            val triangle = Path().apply {
                moveTo(x = triangleBounds.left, y = triangleBounds.top + gapPx)
                lineTo(x = triangleBounds.left, y = triangleBounds.top)
                lineTo(x = triangleBounds.left + gapPx, y = triangleBounds.top)

                moveTo(x = triangleBounds.right, y = triangleBounds.top + gapPx)
                lineTo(x = triangleBounds.right, y = triangleBounds.top)
                lineTo(x = triangleBounds.right - gapPx, y = triangleBounds.top)

                moveTo(x = triangleBounds.left, y = triangleBounds.bottom - gapPx)
                lineTo(x = triangleBounds.left, y = triangleBounds.bottom)
                lineTo(x = triangleBounds.left + gapPx, y = triangleBounds.bottom)

                moveTo(x = triangleBounds.right, y = triangleBounds.bottom - gapPx)
                lineTo(x = triangleBounds.right, y = triangleBounds.bottom)
                lineTo(x = triangleBounds.right - gapPx, y = triangleBounds.bottom)
            }
            // The stroke is centred on the path, so half of its width lies outside the cleared
            // rectangle, over the fill.
            drawPath(
                path = triangle,
                color = lineColor,
                style = Stroke(
                    width = arrowSizePx
                )
            )
        }
    }
}

/*
 * Paints a lineColor rectangle behind each line of the text layout held in stepsState, and draws
 * nothing while that state is null. Each rectangle covers the line's bounds, widened by the left
 * padding on both sides. Vertically it extends by the top padding minus half the spacing at each
 * edge.
 */
package app.ui.model

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp

class GraphDrawBehind(
    private val contentPadding: PaddingValues,
    private val spacing: Dp,
    private val stepsState: MutableState<TextLayoutResult?>,
    private val lineColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val layout = stepsState.value ?: return

        with(drawScope) {
            // The left padding is resolved against the scope's layout direction and is reused for
            // both sides.
            val padX = contentPadding.calculateLeftPadding(layoutDirection).roundToPx()
            val padY = contentPadding.calculateTopPadding().roundToPx()
            val spacingPx = spacing.roundToPx()

            // Draws a background rectangle behind every text line.
            for (line in 0 until layout.lineCount) {
                val left = layout.getLineLeft(line)
                val top = layout.getLineTop(line)
                val bottom = layout.getLineBottom(line)
                val right = layout.getLineRight(line)
                // Example: a line from 0 to 40 with padY 8 and spacingPx 6 gives top -5 and height
                // 50.
                drawRect(
                    color = lineColor,
                    topLeft = Offset(left - padX, top - padY + spacingPx / 2),
                    size = Size(right - left + padX * 2, bottom - top + padY * 2 - spacingPx),
                )
            }
        }
    }
}

/*
 * Adds a Modifier that draws a 1 dp dashed rounded rectangle in the given colour behind the
 * content, across its whole bounds.
 */
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A dashed outline with rounded corners of [radius] drawn around the content. */
fun Modifier.dashedBorder(radius: Dp, color: Color): Modifier = drawBehind {
    // Lengths turn into pixels at draw time: 8 dp dashes and 4 dp gaps give 16 px and 8 px at
    // density 2.
    drawRoundRect(color, cornerRadius = CornerRadius(radius.toPx()),
        style = Stroke(1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(8.dp.toPx(), 4.dp.toPx()))))
}

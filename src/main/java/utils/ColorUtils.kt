package utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.drawBehind
import kotlin.math.cos
import kotlin.math.sin
import util.ColorParser

/** A colour of the API's "#RRGGBB" or "#AARRGGBB" form; black when it can't be read. */
fun parseColor(hex: String): Color = ColorParser.parse(hex) ?: Color.Black

/** A linear gradient of [colors] behind the content, along [angle] degrees. */
fun Modifier.gradientBackground(colors: List<Color>, angle: Float): Modifier = drawBehind {
    val radians = Math.toRadians(angle.toDouble())
    val dx = (cos(radians) * size.width / 2).toFloat()
    val dy = (sin(radians) * size.height / 2).toFloat()
    drawRect(Brush.linearGradient(colors, start = center - Offset(dx, dy), end = center + Offset(dx, dy)))
}

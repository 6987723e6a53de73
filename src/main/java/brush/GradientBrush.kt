package brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A left-to-right gradient through the given colours (packed Color values, as the card templates' models hold them). */
fun gradientBrush(colors: List<Long>): Brush = Brush.horizontalGradient(colors.map { Color(it.toULong()) })

package brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import gradient.toGradientBrush

/** A left-to-right gradient through the given colours (packed Color values, as the card templates' models hold them). */
fun gradientBrush(colors: List<Long>): Brush = colors.map { Color(it.toULong()) }.toGradientBrush()

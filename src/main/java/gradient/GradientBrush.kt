package gradient

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The colours as a left-to-right gradient (the ranking's podium circles). */
fun List<Color>.toGradientBrush(): Brush = Brush.horizontalGradient(this)

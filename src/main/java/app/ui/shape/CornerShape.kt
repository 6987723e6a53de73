package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Kind 1, the only one called: corners rounded by [size]. */
fun CornerShape(kind: Int, size: Dp): Shape = RoundedCornerShape(size)

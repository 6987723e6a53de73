package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp that the user's font scale doesn't enlarge. */
@Composable
fun nonScaledSp(value: Int): TextUnit = (value / LocalDensity.current.fontScale).sp

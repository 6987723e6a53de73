package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A size in dp as a font size (written from its caller): the same size on screen whatever the user's font scale. */
@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

/** A size in dp, given as a number, as a font size. */
@Composable
fun dpToSp(dp: Int): TextUnit = dpToSp(androidx.compose.ui.unit.Dp(dp.toFloat()))

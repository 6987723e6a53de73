package utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** A length in pixels as dp at the screen's density (declared nowhere; written from the claim bank step's field width). */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

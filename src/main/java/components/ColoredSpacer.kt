package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import theme.AppColors

/** A placeholder bar (a skeleton's line) of [height], [width] wide or the whole width. */
@Composable
fun ColoredSpacer(height: Dp, width: Dp = Dp.Unspecified) {
    val sized = if (width == Dp.Unspecified) Modifier.fillMaxWidth() else Modifier.width(width)
    Spacer(sized.height(height).background(AppColors.neutral))
}

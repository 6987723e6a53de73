/*
 * Draws count 6dp circles spaced 6dp apart, the one at currentPage in full black and the rest at
 * 30% alpha.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A dot for each of count pages, the current one dark. */
@Composable
fun PageIndicator(currentPage: Int, count: Int, modifier: Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Pages run from 0 to count-1, so a currentPage outside that range highlights no dot, and
        // a count of zero or less draws nothing.
        repeat(count) { page ->
            Box(Modifier.size(6.dp).background(if (page == currentPage) AppColors.Black else AppColors.Black.copy(alpha = 0.3f), CircleShape))
        }
    }
}

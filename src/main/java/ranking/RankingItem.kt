/*
 * One ranking row: an optional position, an Int text, a second text and its colours.
 */
package ranking

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush

data class RankingItem(
    val number: Int?,
    val text: Int,
    val secondText: String,
    val backgroundColor: Color,
    val circleColor: Brush,
)

package ranking

import androidx.compose.ui.graphics.Color
import n6.o_2

/**
 * number is nullable, so items may be shown without a rank number.
 */
data class RankingItem(
    val number: Int?,
    val text: Int,
    val secondText: String,
    val backgroundColor: Color,
    val circleColor: o_2,
)

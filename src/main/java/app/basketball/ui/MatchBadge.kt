package app.basketball.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.BasketballMatch
import theme.AppColors
import theme.AppTextStyles

// MatchCard's badge and the teams' scores (declared nowhere; written from MatchCard's calls).

/** The first team's points (null before the match is played). */
val BasketballMatch.scoreHome: Int? get() = result1

/** The second team's points. */
val BasketballMatch.scoreAway: Int? get() = result2

/** The match's date and time in the card's pill; bold on a highlighted card. */
@Composable
fun MatchBadge(highlighted: Boolean, match: BasketballMatch) {
    Text(
        text = match.dateWithTime,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        color = AppColors.text,
        style = if (highlighted) AppTextStyles.body.copy(fontWeight = FontWeight.Bold) else AppTextStyles.body,
    )
}

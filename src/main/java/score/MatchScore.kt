package score

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors
import theme.AppTextStyles

/** A team's points on the match card (declared nowhere; written from MatchCard's calls): bold when they beat the opponent's, nothing before the match. */
@Composable
fun MatchScore(score: Int?, opponentScore: Int?, modifier: Modifier?) {
    if (score == null) return
    val won = opponentScore != null && score > opponentScore
    Text(
        text = score.toString(),
        modifier = modifier ?: Modifier,
        color = AppColors.text,
        style = if (won) AppTextStyles.body.copy(fontWeight = FontWeight.Bold) else AppTextStyles.body,
    )
}

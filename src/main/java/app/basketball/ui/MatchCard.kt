/*
 * Renders one basketball match as a card body. A top row holds a badge and a right-aligned column
 * with an optional header and a status label, and below it there is one row per team with its name
 * and a score. The class keeps its inputs as constructor values and draws them through an invoke
 * operator defined on ColumnScope, so it can only be called inside a column-like scope. Status
 * labels follow a fixed priority, and the showScores flag decides whether each row's own score is
 * passed, while the opposing score is always passed.
 */
package app.basketball.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.BasketballMatch
import score.MatchScore
import theme.AppColors
import theme.AppTextStyles
import androidx.compose.ui.text.font.FontWeight

class MatchCard(
    private val highlighted: Boolean,
    private val match: BasketballMatch,
    private val headerContent: (@Composable () -> Unit)?,
    private val showScores: Boolean
) {

    /**
     * As an extension on ColumnScope, the operator is called as card() from within a Column
     * content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Box {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The clip and border repeat the card's 20dp corner shape, so the 1dp outline
                    // follows the rounded edge instead of a square one.
                    Card(
                        colors = CardDefaults.cardColors(containerColor = AppColors.scoreBackground),
                        shape = RoundedCornerShape(20.dp),
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .border(1.dp, AppColors.border, RoundedCornerShape(20.dp))
                    ) {
                        MatchBadge(highlighted, match)
                    }
                    // weight(1f) gives this column the width left after the badge, and End
                    // alignment keeps the header and status text against the right edge.
                    Column(
                        modifier = Modifier.padding(start = 8.dp).weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // --- OPCJONALNY HEADER ---
                        val header = headerContent
                        if (header != null) {
                            // The header lambda brings its own content; any Text inside it that
                            // sets no style of its own picks up this bold body style.
                            ProvideTextStyle(AppTextStyles.body.copy(fontWeight = FontWeight.Bold)) {
                                header()
                            }
                        }
                        // Only the first true flag shows: a match marked both walkover and
                        // cancelled shows just the walkover label, and when no flag is set no
                        // status text is drawn.
                        if (match.walkover) {
                            Text(
                                text = "Walkower",
                                color = AppColors.text,
                                textAlign = TextAlign.End,
                                style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold)
                            )
                        } else if (match.cancelled) {
                            Text(
                                text = "Odwo\u0142any",
                                color = AppColors.alert,
                                textAlign = TextAlign.End,
                                style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold)
                            )
                        } else if (match.postponed) {
                            Text(
                                text = "Prze\u0142o\u017cony",
                                color = AppColors.text,
                                textAlign = TextAlign.End,
                                style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) lets the team name take the space left of the score, and maxLines
                    // = 2 caps a long name at two lines.
                    Text(
                        text = match.team1.name,
                        modifier = Modifier.weight(1f).padding(end = 8.dp),
                        color = AppColors.text,
                        maxLines = 2,
                        style = AppTextStyles.body
                    )
                    // własny wynik tylko przy widocznych wynikach, wynik rywala zawsze
                    MatchScore(if (showScores) match.scoreHome else null, match.scoreAway, null)
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = match.team2.name,
                        modifier = Modifier.weight(1f).padding(end = 8.dp),
                        color = AppColors.text,
                        maxLines = 2,
                        style = AppTextStyles.body
                    )
                    // Mirrors the first row with the arguments swapped: with scoreHome 80,
                    // scoreAway 75 and showScores false, the first row passes (null, 75) and this
                    // row passes (null, 80).
                    MatchScore(if (showScores) match.scoreAway else null, match.scoreHome, null)
                }
            }
        }
    }
}

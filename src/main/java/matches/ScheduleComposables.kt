package matches

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.BasketballMatch
import com.renneno.ecommerce.data.api.models.BasketballRanking
import com.renneno.ecommerce.data.api.models.BasketballTeam
import theme.AppColors
import theme.AppTypography
import theme.onBackground

/**
 * The basketball schedule's parts that `app/returns2/ScreenContent` calls (declared nowhere; written from its calls).
 * The picker: the teams in a scrolling row; a tap selects a team, a tap on the selected one clears the selection.
 */
@Composable
fun TeamPicker(teams: List<BasketballTeam>, selectedTeam: BasketballTeam?, onTeamSelected: (BasketballTeam) -> Unit, onSelectionCleared: () -> Unit, modifier: Modifier) {
    Row(modifier.horizontalScroll(rememberScrollState()).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        for (team in teams) {
            val selected = team.id == selectedTeam?.id
            Text(
                team.name,
                Modifier.clickable { if (selected) onSelectionCleared() else onTeamSelected(team) },
                color = AppColors.onBackground,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                style = AppTypography.body
            )
        }
    }
}

/** The league table: position, team and points a row; the row of [highlightedTeamId] (-1 none) in bold. */
@Composable
fun StandingsTable(standings: List<BasketballRanking>, modifier: Modifier, highlightedTeamId: Int) {
    Column(modifier.fillMaxWidth()) {
        for (row in standings) {
            val weight = if (row.teamid == highlightedTeamId) FontWeight.Bold else FontWeight.Normal
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(row.pozycja.toString(), Modifier.width(32.dp), fontWeight = weight, style = AppTypography.body)
                Text(row.nazwa, Modifier.weight(1f), fontWeight = weight, style = AppTypography.body)
                Text(row.pkt.toString(), fontWeight = weight, style = AppTypography.body)
            }
        }
    }
}

/** A match as the round screen's card ([app.basketball.ui.MatchCard]) shows it, under [header]. */
@Composable
fun MatchCard(match: BasketballMatch, modifier: Modifier, highlighted: Boolean, header: (@Composable () -> Unit)?) {
    Column(modifier) { with(app.basketball.ui.MatchCard(highlighted, match, header, true)) { invoke() } }
}

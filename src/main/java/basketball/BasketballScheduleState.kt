package basketball

import com.renneno.ecommerce.data.api.models.BasketballRanking
import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.data.api.models.BasketballTeam

/**
 * The basketball schedule's content (the R8 holder `app/returns2/ScreenContent`, case 15): the team picker over the
 * standings (while no team is selected) or the round matches. Declared nowhere; written from that case's reads.
 * [onArrowClick] is the rounds header's arrow.
 */
data class BasketballScheduleState(
    val teams: List<BasketballTeam>,
    val selectedTeam: BasketballTeam?,
    val onTeamSelected: (BasketballTeam) -> Unit,
    val onSelectionCleared: () -> Unit,
    val standings: List<BasketballRanking>,
    val highlightedTeam: BasketballTeam?,
    val rounds: List<BasketballRound>,
    val onArrowClick: () -> Unit
)

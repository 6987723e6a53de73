package basketball

import com.renneno.ecommerce.data.api.models.BasketballLeague
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BasketballMatch
import com.renneno.ecommerce.data.api.models.BasketballNews
import com.renneno.ecommerce.data.api.models.BasketballRanking
import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.data.api.models.BasketballTeam

/**
 * Screen state for the basketball view; every list starts empty and nothing is selected until data
 * loads.
 */
data class BasketballMainUiState(
    val isLoading: Boolean = false,
    val leagues: List<BasketballLeague> = emptyList(),
    val currentLeague: BasketballLeague? = null,
    val currentLevel: BasketballLevel? = null,
    val rankings: List<BasketballRanking> = emptyList(),
    val rounds: List<BasketballRound> = emptyList(),
    val levels: List<BasketballLevel> = emptyList(),
    val teams: List<BasketballTeam> = emptyList(),
    val news: List<BasketballNews> = emptyList(),
    // The user's team's last match, its logos, the games with theirs and the stadiums: the screen
    // shows them, but no view model of this version fills them.
    val lastMatchOfUserTeam: BasketballMatch? = null,
    val logoHome: Map<String, String>? = null,
    val logoAway: Map<String, String>? = null,
    val games: List<BasketballGame>? = null,
    val logoGameHome: List<Map<String, String>>? = null,
    val logoGameAway: List<Map<String, String>>? = null,
    val stadium: List<BasketballStadium>? = null,
    val urls: List<String>? = null,
)

package basketball

import com.renneno.ecommerce.data.api.models.BasketballLeague
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BasketballNews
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
    val rankings: List<BasketballTeam> = emptyList(),
    val rounds: List<BasketballRound> = emptyList(),
    val levels: List<BasketballLevel> = emptyList(),
    val teams: List<BasketballTeam> = emptyList(),
    val news: List<BasketballNews> = emptyList(),
)

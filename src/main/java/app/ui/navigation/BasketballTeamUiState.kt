/*
 * Holds the data the basketball team screen renders: an optional landing page and current level,
 * plus lists of rounds, levels, page containers, rankings and teams. Every field defaults to null
 * or an empty list, so the no-argument instance holds no data.
 */
package app.ui.navigation

import app.ui.pagecontainer.PageContainerItem
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BasketballRanking
import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.data.api.models.LandingPage

data class BasketballTeamUiState(
    val landingPage: LandingPage? = null,
    val currentLevel: BasketballLevel? = null,
    val rounds: List<BasketballRound> = emptyList(),
    val levels: List<BasketballLevel> = emptyList(),
    val baseContainers: List<PageContainerItem> = emptyList(),
    val rankings: List<BasketballRanking> = emptyList(),
    val teams: List<BasketballTeam> = emptyList(),
)

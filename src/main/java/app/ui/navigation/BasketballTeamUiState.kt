package app.ui.navigation

import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.LandingPage

/**
 * Empty state: every field defaults to null or an empty list, so a fresh instance renders as
 * having no content.
 */
data class BasketballTeamUiState(
    val landingPage: LandingPage? = null,
    val currentLevel: BasketballLevel? = null,
    val rounds: List<Any> = emptyList(),
    val levels: List<Any> = emptyList(),
    val baseContainers: List<Any> = emptyList(),
    val rankings: List<Any> = emptyList(),
    val teams: List<Any> = emptyList(),
)

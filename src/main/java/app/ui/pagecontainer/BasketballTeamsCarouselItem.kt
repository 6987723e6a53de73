package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

/**
 * Team clicks pass the team. The whole team list takes part in equality, so any change to
 * a team produces a different item.
 */
data class BasketballTeamsCarouselItem(
    val container: PageContainer,
    val teams: List<BasketballTeam>,
    val onTeamClick: (BasketballTeam) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.BASKETBALL_TEAMS_CAROUSEL) {
    /**
     * The printed name omits the Item suffix.
     */
    override fun toString(): String =
        "BasketballTeamsCarousel(container=$container, teams=$teams, onTeamClick=$onTeamClick)"
}

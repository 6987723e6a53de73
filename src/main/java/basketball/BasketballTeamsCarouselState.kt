package basketball

import com.renneno.ecommerce.data.api.models.BasketballTeam

/** The "others" teams carousel (`app/returns2/ScreenContent`, case 17): its tiles, and what a tap on one does. Written from that case's reads. */
data class BasketballTeamsCarouselState(
    val teams: List<BasketballTeam>,
    val onTeamClick: (BasketballTeam) -> Unit
)

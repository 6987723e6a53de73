/*
 * A BasketballAction, sent by the league tabs, carrying the tapped league.
 */
package basketball

import com.renneno.ecommerce.data.api.models.BasketballLeague

data class SwitchToLeague(
    val league: BasketballLeague,
) : BasketballAction

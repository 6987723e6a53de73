/*
 * A BasketballAction that carries one team for the handler to open.
 */
package basketball

import com.renneno.ecommerce.data.api.models.BasketballTeam

data class OpenTeam(
    val team: BasketballTeam,
) : BasketballAction

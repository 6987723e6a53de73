/*
 * A BasketballAction that carries one round for the handler to open.
 */
package basketball

import com.renneno.ecommerce.data.api.models.BasketballRound

data class OpenRound(
    val round: BasketballRound,
) : BasketballAction

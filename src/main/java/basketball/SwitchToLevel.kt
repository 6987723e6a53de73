/*
 * A BasketballAction, sent by the level picker, carrying the chosen level.
 */
package basketball

import com.renneno.ecommerce.data.api.models.BasketballLevel

data class SwitchToLevel(
    val level: BasketballLevel,
) : BasketballAction

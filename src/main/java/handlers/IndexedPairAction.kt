package handlers

import basketball.BasketballTeamsCarouselState
import com.renneno.ecommerce.data.api.models.BasketballTeam

/** An R8 click holder of two captures; [index] 14 (the only one the build calls) is a carousel tile's tap on its team. */
class IndexedPairAction(val index: Int, val first: Any, val second: Any) : () -> Unit {
    override fun invoke() {
        (first as BasketballTeamsCarouselState).onTeamClick(second as BasketballTeam)
    }
}

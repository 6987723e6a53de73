/*
 * Bundles a page container with basketball levels, the selected level, rankings, rounds and the
 * current team into one row of kind BASKETBALL_TABLE, plus three callbacks for switching to the
 * table, switching level and showing all.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BasketballRanking
import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

/**
 * Every field, callbacks included, takes part in equals, so choosing another currentLevel or
 * receiving new rankings yields an unequal item.
 */
data class BasketballResultsItem(
    val container: PageContainer,
    val levels: List<BasketballLevel?>,
    val currentLevel: BasketballLevel?,
    val rankings: List<BasketballRanking?>,
    val rounds: List<BasketballRound>,
    val currentTeam: BasketballTeam?,
    val onSwitchToTable: () -> Unit,
    val onSwitchToLevel: (BasketballLevel?) -> Unit,
    val onShowAll: (String?) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.BASKETBALL_TABLE) {
    override fun toString(): String =
        "BasketballResults(container=$container, levels=$levels, currentLevel=$currentLevel, " +
            "rankings=$rankings, rounds=$rounds, currentTeam=$currentTeam, onSwitchToTable=$onSwitchToTable, " +
            "onSwitchToLevel=$onSwitchToLevel, onShowAll=$onShowAll)"
}

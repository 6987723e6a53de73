package com.renneno.ecommerce.ui.modules.account.prilera.ranking

import models.RankingPlace
import models.StatCard
import ranking.PrileRaRankingUiState

/** What the ranking screen shows: the games' tabs, the selected game's podium, the customer's own row and stats. */
data class PrileRaRankingState(
    val tabs: List<String> = emptyList(),
    val selectedTab: String = "",
    val ranking: List<RankingPlace> = emptyList(),
    val member: RankingPlace? = null,
    val stats: List<StatCard> = emptyList(),
) {
    /** The view model's loaded data as the screen takes it. */
    constructor(ui: PrileRaRankingUiState) : this(
        tabs = ui.rankings.orEmpty(),
        selectedTab = ui.selectedRanking.orEmpty(),
        ranking = ui.rankingItems.orEmpty().map { RankingPlace(it.number, it.text, it.secondText, it.backgroundColor, it.circleColor) },
        member = ui.selectedItem?.let { RankingPlace(it.number, it.text, it.secondText, it.backgroundColor, it.circleColor) },
        stats = ui.stats.map { StatCard(it.title, it.value, it.unit, it.icon, it.backgroundColor) },
    )
}

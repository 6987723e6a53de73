package com.renneno.ecommerce.ui.modules.account.prilera.ranking

/** What the ranking screen sends: the top bar's back arrow, a game's tab. */
sealed interface PrileRaRankingEvent {
    data object BackClicked : PrileRaRankingEvent
    data class TabSelected(val tab: String) : PrileRaRankingEvent
}

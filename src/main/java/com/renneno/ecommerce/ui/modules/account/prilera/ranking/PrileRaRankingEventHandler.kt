/*
 * Maps ranking screen events to the ranking view model. A retry click calls retry, a play click
 * posts a start command, and a tab click passes the tab name on for re-filtering.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.ranking

import ranking.PrileRaGameAction as ActionPrileRaRankingToStart
import skijumpingranking.PlayGameClicked
import ranking.RankingEvent
import ranking.RankingTabClicked
import skijumpingranking.RetryClicked

internal class PrileRaRankingEventHandler(private val viewModel: PrileRaRankingViewModel) {
    fun handleEvent(event: RankingEvent) {
        when (event) {
            RetryClicked -> viewModel.retry()
            // Each click posts a fresh PrileRaGameAction, imported under this alias.
            PlayGameClicked -> viewModel.postCommand(ActionPrileRaRankingToStart())
            is RankingTabClicked -> viewModel.onRankingTabClicked(event.name)
        }
    }
}

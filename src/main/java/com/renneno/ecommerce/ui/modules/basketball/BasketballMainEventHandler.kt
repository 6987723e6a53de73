/*
 * Routes each basketball screen action to one of three outcomes: a direct update of the shared UI
 * state, a coroutine launched under its own tag that runs a switch lambda, or a navigation command
 * posted for the host to carry out. Only the reset branch here changes the UI state directly.
 */
package com.renneno.ecommerce.ui.modules.basketball

import basketball.ActionToBasketballNews
import basketball.BasketballAction
import basketball.OpenArticle
import basketball.OpenRound
import basketball.OpenTeam
import basketball.ResetState
import basketball.SwitchToLeague
import basketball.SwitchToLevel
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesRequest
import kotlinx.coroutines.flow.update
import app.navigation7.ActionToBasketballMatches
import app.ui.navigation.ActionToBasketballTeam

internal fun BasketballMainViewModel.handleEvent(event: BasketballAction) {
    when (event) {
        // Clears the selected level and its rounds
        is ResetState -> mutableUiState.update { it.copy(currentLevel = null, rounds = emptyList()) }
        is SwitchToLevel -> launchInViewModelScope(tag = "round_switch", false) {
            LevelSwitchLambda(this, event.level)()
        }

        is SwitchToLeague -> launchInViewModelScope(tag = "league_switch", false) {
            LeagueSwitchLambda(this, event.league)()
        }

        is OpenTeam -> {
            // Only teams that have a link can be opened
            val url = event.team.queryLink
            // isNullOrBlank rejects both null and whitespace-only links, so a tap on such a team
            // posts nothing.
            if (!url.isNullOrBlank()) {
                postCommand(ActionToBasketballTeam(event.team))
            }
        }

        is OpenArticle -> postCommand(
            ActionToBasketballNews(
                news = event.news,
                title = event.news.title,
            )
        )

        is OpenRound -> postCommand(
            ActionToBasketballMatches(
                request = BasketballMatchesRequest.Round(event.round.id),
                title = event.round.name,
            )
        )
    }
}

/*
 * Opens the matches screen for the rounds of a level, titled with the team name; nothing happens
 * when the team has no league.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import app.navigation7.ActionToBasketballMatches
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesRequest

fun BasketballTeamViewModel.onRoundsRequested(
    level: BasketballLevel
) {
    val league = team.league ?: return
    // The request is keyed by the league, level and team ids.
    val args = BasketballMatchesRequest.Rounds(
        leagueId = league.id,
        levelId = level.id,
        teamId = team.id
    )

    postCommand(
        ActionToBasketballMatches(
            request = args,
            title = team.name
        )
    )
}

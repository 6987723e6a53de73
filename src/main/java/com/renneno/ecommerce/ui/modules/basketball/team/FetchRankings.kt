/*
 * Fetches the league ranking keyed by the league's externalId, not its id.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.models.BasketballLeague

suspend fun BasketballTeamViewModel.fetchRankings(league: BasketballLeague) =
    basketballRepository.getRanking(league.externalId)

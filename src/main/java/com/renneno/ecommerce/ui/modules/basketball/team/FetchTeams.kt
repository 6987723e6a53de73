/*
 * Fetches the league's teams by its id, unlike rankings, which use externalId.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.models.BasketballLeague

suspend fun BasketballTeamViewModel.fetchTeams(
    league: BasketballLeague
) = basketballRepository.getTeams(league.id)

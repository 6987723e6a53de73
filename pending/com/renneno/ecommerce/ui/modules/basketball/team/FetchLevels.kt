package com.renneno.ecommerce.ui.modules.basketball.team

/**
 * Levels come from the navigation args' league, not the team's league.
 */
suspend fun BasketballTeamViewModel.fetchLevels() =
    basketballRepository.getLevels(args.league.id)

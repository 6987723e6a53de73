package com.renneno.ecommerce.ui.modules.basketball.team

/**
 * Levels are asked for by the navigation args' team (the API's team_id).
 */
suspend fun BasketballTeamViewModel.fetchLevels() =
    basketballRepository.getLevels(args.team.id)

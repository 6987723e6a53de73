/*
 * Loads the rounds for a chosen level of the current team's league under isLoading, then stores
 * the level and rounds in state and re-maps the containers.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.models.BasketballLevel

suspend fun BasketballTeamViewModel.onLevelSwitch(level: BasketballLevel) {
    isLoading.setValue(true)
    runCatching {
        with(team) {
            // A team without a league throws here, and runCatching routes the error to
            // handleCoroutineException.
            val league = league ?: error("No current league!")
            basketballRepository.getRounds(
                leagueId = league.id,
                levelId = level.id,
                teamId = id
            )
        }
    }
        .onSuccess { rounds ->

            state = state.copy(
                currentLevel = level,
                rounds = rounds
            )

            landingPageContainers.setValue(
                mapContainers(
                    baseContainers = state.baseContainers
                )
            )
        }
        .onFailure { handleCoroutineException(it) }
    isLoading.setValue(false)
}

/*
 * Drops the selected level and its rounds, then re-maps the base containers for display.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

fun BasketballTeamViewModel.clearRounds() {
    state = state.copy(
        currentLevel = null,
        rounds = emptyList()
    )
    landingPageContainers.setValue(
        mapContainers(
            baseContainers = state.baseContainers
        )
    )
}

package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.models.BasketballLevel

fun BasketballTeamViewModel.onLevelSelected(level: BasketballLevel) {
    // Runs the round switch under its own tag; onLevelSwitch drives isLoading itself.
    launchInViewModelScope(tag = "round_switch") {
        onLevelSwitch(level)
    }
}

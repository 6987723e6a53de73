package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.models.BasketballLevel

fun BasketballTeamViewModel.onLevelSelected(level: BasketballLevel) {
    // Runs the round switch without the shared progress indicator; onLevelSwitch drives isLoading
    // itself.
    launchInViewModelScope(logName = "round_switch", showProgress = false) {
        onLevelSwitch(level)
    }
}

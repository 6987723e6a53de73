/*
 * Posts navigation to the screen of the selected team, passing the whole team object.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import app.ui.navigation.ActionToBasketballTeam
import com.renneno.ecommerce.data.api.models.BasketballTeam

fun BasketballTeamViewModel.onTeamSelected(team: BasketballTeam) {
    postCommand(
        ActionToBasketballTeam(
            team = team
        )
    )
}

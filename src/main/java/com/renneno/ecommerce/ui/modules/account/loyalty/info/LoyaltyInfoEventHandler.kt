/*
 * Routes each loyalty info screen event to one view model action: retrying, changing the selected
 * tab, posting navigation commands to history or registration, opening the refer-a-friend or
 * military prize activity details, or going back. Because it implements a function type, an
 * instance can be passed anywhere an event callback is expected.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.info

import kotlinx.coroutines.flow.update
import app.loyalty.info.ActionLoyaltyInfoToLoyaltyProgramHistory
import app.loyalty.info.ActionLoyaltyInfoToRegistration
import loyaltyinfo.BackClicked
import loyaltyinfo.LoyaltyInfoEvent
import loyaltyinfo.OpenLoyaltyHistory
import loyaltyinfo.OpenMilitaryPrize
import loyaltyinfo.OpenReferAFriend
import loyaltyinfo.OpenRegistration
import loyaltyinfo.Retry
import app.loyalty.info.TabClicked

internal class LoyaltyInfoEventHandler(
    private val viewModel: LoyaltyInfoViewModel
) : (LoyaltyInfoEvent) -> Unit {

    override fun invoke(event: LoyaltyInfoEvent) {
        when (event) {
            Retry -> viewModel.retry()
            is TabClicked -> viewModel.uiState.update {
                it.copy(selectedTab = event.tab)
            }
            OpenLoyaltyHistory -> viewModel.postCommand(ActionLoyaltyInfoToLoyaltyProgramHistory())
            OpenRegistration -> viewModel.postCommand(ActionLoyaltyInfoToRegistration())
            OpenReferAFriend -> viewModel.openActivityDetails(viewModel.referAFriendActivity)
            OpenMilitaryPrize -> viewModel.openActivityDetails(viewModel.militaryPrizeActivity)
            BackClicked -> viewModel.navigateBack()
        }
    }
}

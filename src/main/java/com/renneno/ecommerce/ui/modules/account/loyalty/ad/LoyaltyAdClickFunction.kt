/*
 * Click handler for the loyalty ad that checks the stored auth token and posts one of two commands
 * to the view model.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.ad

import app.ui2.ActionLoyaltyAdToLogin
import util.newFlagModel

internal class LoyaltyAdClickFunction(private val viewModel: LoyaltyAdViewModel) :
    () -> Unit {
    override fun invoke() {
        with(viewModel) {
            // isBlank sends an empty or whitespace-only token to the login branch.
            if (preferences.getAuthToken().isBlank()) {
                postCommand(ActionLoyaltyAdToLogin())
            } else {
                postCommand(newFlagModel(7, false))
            }
        }
    }
}

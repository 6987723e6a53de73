/*
 * Makes one suspend call to the subscription service's getLoyaltyPointsHistory and ignores its
 * result.
 */
package com.renneno.ecommerce.ui.modules.pushagreement

import app.base.PushViewModel

class GrantPointsCoroutine(
    private val viewModel: PushViewModel,
) {
    suspend fun run() {
        viewModel.loyaltyProgramRepository.subscriptionService.getLoyaltyPointsHistory()
    }
}

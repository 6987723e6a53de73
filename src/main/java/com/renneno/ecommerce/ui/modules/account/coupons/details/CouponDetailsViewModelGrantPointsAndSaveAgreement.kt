/*
 * Activates the push-notification agreement, registering for pushes first if needed. It then saves
 * the agreement and reloads loyalty points history in parallel before showing the dialog and
 * retrying.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details

import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun CouponDetailsViewModel.grantPointsAndSaveAgreement() {
    try {
        try {
            val agreement = Agreement(AgreementScope.PUSH_NOTIFICATIONS, active = true)
            // Registers for pushes only when not yet subscribed.
            if (!jallaVo.isSubscribed) {
                jallaVo.registerSubscriber()
            }
            // coroutineScope waits for both launches. If either fails, the other is cancelled and
            // the exception reaches the catch, skipping the dialog and retry.
            coroutineScope {
                launch {
                    storeRepository.saveAgreements(listOf(agreement))
                }
                launch {
                    loyaltyProgramRepository.getLoyaltyPointsHistory()
                }
            }
            dialogChannel.trySend(Unit)
            retry()
        } catch (e: Exception) {
            handleCoroutineException(e)
        }
    } finally {
        // Runs in finally, so loading is cleared whether the steps succeed or throw.
        uiStateFlow.update {
            it.copy(isLoading = false)
        }
    }
}

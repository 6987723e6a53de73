/*
 * Cancels the loyalty subscription, showing loading during the call, then reports an error or a
 * cancelled result.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel

import coroutines.await
import subscriptioncancel.SubscriptionCancelled

fun LoyaltySubCancelViewModel.cancelSubscription() {
    launch {
        loading.value = true
        runCatching {
            dependencies.api.cancelLoyaltySubscription().await()
        }.onFailure {
            handleError(it)
        }.onSuccess {
            cancelResult.value = SubscriptionCancelled(true)
        }
        // Runs after either outcome, so a failure also clears loading.
        loading.value = false
    }
}

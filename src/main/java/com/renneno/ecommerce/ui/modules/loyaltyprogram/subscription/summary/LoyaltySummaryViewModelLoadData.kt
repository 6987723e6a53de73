/*
 * Fills the subscription summary state by fetching benefits, subscription config and addresses one
 * after another. It then merges them into the current view state, and isLoading stays true for the
 * whole load.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary

import com.renneno.ecommerce.data.api.enums.BenefitsKind
import kotlinx.coroutines.rx3.await

suspend fun LoyaltySummaryViewModel.loadData() {
    isLoading.value = true
    // An exception from any of the three calls skips the remaining ones and goes to handleError,
    // and viewState is left as it was.
    runCatching {
        val benefitsScreen = benefitsRepository.getBenefits(BenefitsKind.SUBSCRIPTION).await()
        val subscriptionConfig = subscriptionRepository.getSubscriptionConfig()
        val addresses = addressRepository.getAddresses().await()

        Triple(benefitsScreen, subscriptionConfig, addresses)
    }.onSuccess { result ->
        val (benefitsScreen, subscriptionConfig, addresses) = result
        // Prefer the default address, otherwise fall back to the first one
        val address = addresses.firstOrNull { it.isDefaultBilling == true } ?: addresses.firstOrNull()

        // If viewState holds null, the copy is skipped. addressText joins cost and currency with a
        // non-breaking space, so 9.99 and EUR give "9.99 EUR" on a single line.
        viewState.value = viewState.value?.copy(
            config = subscriptionConfig,
            address = address,
            addressText = "${subscriptionConfig.cost}\u00A0${subscriptionConfig.currency}",
            title = benefitsScreen.title,
            isAddressSelected = address != null,
        )
    }.onFailure {
        handleError(it)
    }
    // This runs after both success and failure, so the loading flag is cleared in either case.
    isLoading.value = false
}

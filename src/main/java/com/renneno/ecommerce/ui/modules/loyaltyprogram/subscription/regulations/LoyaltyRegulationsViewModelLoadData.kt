/*
 * Fetches agreements, keeps those typed "subscription", and exposes the first two while isLoading
 * is raised.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.regulations

import androidx.lifecycle.viewModelScope
import coroutines.awaitResult
import kotlinx.coroutines.launch

internal fun LoyaltyRegulationsViewModel.loadData() {
    viewModelScope.launch {
        isLoading.value = true
        runCatching { repository.getAgreements().awaitResult() }
            .onSuccess { list ->
                val agreements = list.filter { it.type == "subscription" }
                // getOrNull leaves a slot null when too few match. For example, one match fills
                // firstAgreement and nulls secondAgreement. Matches past two are dropped.
                firstAgreement.value = agreements.getOrNull(0)
                secondAgreement.value = agreements.getOrNull(1)
            }.onFailure { handleError(it) }

        // This runs after success or failure, because runCatching captures the error.
        isLoading.value = false
    }
}

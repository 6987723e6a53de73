/*
 * Loads the regulations for the chosen date range into state, passes any failure to handleError,
 * and marks the screen as loading while the call runs.
 */
package com.renneno.ecommerce.ui.modules.account.donation.summary

import kotlinx.coroutines.flow.update

internal suspend fun DonationSummaryViewModel.loadData() {
    state.update { it.copy(isLoading = true) }
    runCatching {
        regulationRepository.getRegulations(
            from = dateRange.state.value.dateFrom,
            to = dateRange.state.value.dateTo,
        )
    }.onFailure(::handleError).onSuccess { regulations ->
        state.update { it.copy(summaries = regulations) }
    }
    // Cleared after either outcome.
    state.update { it.copy(isLoading = false) }
}

/*
 * Loads the loyalty points history into the view model's state, sets isLoading around the request
 * and passes failures to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.history

import kotlinx.coroutines.flow.update

internal suspend fun loadData(viewModel: LoyaltyHistoryViewModel) {
    viewModel.mutableState.update { it.copy(isLoading = true) }
    try {
        val loyaltyPointsHistory = viewModel.loyaltyProgramRepository.getLoyaltyPointsHistory()
        // Points are the sum of every entry; for example, entries of 50, -20 and 10 give 40, and
        // an empty history gives 0.
        val points = loyaltyPointsHistory.sumOf { it.points }
        val historyEntries = with(viewModel) { loyaltyPointsHistory.mapToItems() }

        viewModel.mutableState.update {
            it.copy(
                historyEntries = historyEntries,
                points = points
            )
        }
    } catch (e: Exception) {
        viewModel.handleCoroutineException(e)
    } finally {
        // Runs on success and on failure, so isLoading is cleared even when the request throws.
        viewModel.mutableState.update { it.copy(isLoading = false) }
    }
}

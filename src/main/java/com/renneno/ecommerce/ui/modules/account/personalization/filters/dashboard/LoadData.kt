/*
 * Runs the dashboard load in a child scope, hands any exception to handleCoroutineException, and
 * clears the loading flag whether the load succeeded or failed.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard

import app.filters.actions.FiltersDashboardViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun FiltersDashboardViewModel.loadData() {
    try {
        coroutineScope {
            loadDashboard(this)
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        uiState.update { uiState -> uiState.copy(isLoading = false) }
    }
}

/*
 * Reads the stored user data preferences and fetches categories, sizes and colors concurrently. It
 * then either navigates to the user filters screen when nothing is personalized, or writes all
 * four results into the UI state. loadData passes its own coroutineScope, so a failing fetch
 * cancels its siblings and is caught there.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard

import app.mapping.DashboardKindLabels
import app.filters.actions.ActionFiltersDashboardToFiltersUser
import app.filters.actions.FiltersDashboardViewModel
import app.coroutines2.NavCommand
import navoptions.NavOptionsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun FiltersDashboardViewModel.loadDashboard(scope: CoroutineScope) {
    val userDataPreferences = userPreferencesRepository.getUserDataPreferences()
    // A null kind leaves kindLabelRes null, which counts as not personalized below.
    val kindLabelRes = userDataPreferences.kind?.let { DashboardKindLabels.getKindLabelRes(it) }

    // All three requests start before any await, so the total wait is roughly the slowest one.
    val aCategories = scope.async { loadCategories(userDataPreferences) }
    val aSizes = scope.async { loadSizes() }
    val aColors = scope.async { loadColors() }
    val categories = aCategories.await()
    val sizes = aSizes.await()
    val colors = aColors.await()

    // Nothing personalized yet: go straight to the user filters screen
    if (kindLabelRes == null && categories.isEmpty() && sizes.isEmpty() && colors.isEmpty()) {
        commandChannel.setEvent(
            NavCommand(
                ActionFiltersDashboardToFiltersUser(),
                NavOptionsHelper.build(ClearNavParams)
            )
        )
    } else {
        uiState.update { uiState ->
            uiState.copy(
                kind = kindLabelRes,
                categories = categories,
                sizes = sizes,
                colors = colors
            )
        }
    }
}

/*
 * Fetches the size preferences and returns their labels in order, dropping entries whose label is
 * null.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import app.filters.actions.FiltersDashboardViewModel

internal suspend fun FiltersDashboardViewModel.loadSizes(): List<String> {
    val sizes = accountRepository.getUserPreferences(UserPreferencesType.SIZE)
    return sizes.mapNotNull { it.label }
}

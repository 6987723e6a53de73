/*
 * Fetches category preferences for the user's kind and returns the labels of their child entries.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import app.filters.actions.FiltersDashboardViewModel

internal suspend fun FiltersDashboardViewModel.loadCategories(kind: UserDataPreferences): List<String> {
    val type = UserPreferencesType.CATEGORY
    val categories =
        accountRepository.getUserPreferences(type, kind.kind?.name?.lowercase(), true)
    // Top-level labels are skipped; null children lists and unlabeled children are dropped.
    return categories.flatMap { it.children.orEmpty() }.mapNotNull { it.label }
}

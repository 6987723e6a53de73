/*
 * Fetches the color preferences and maps each entry to a ColorItemState through the mapper's
 * toUiModel extension, keeping order and count.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard

import app.filters.ColorItemState
import app.filters.UserPreferencesMapper
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import app.filters.actions.FiltersDashboardViewModel

internal suspend fun FiltersDashboardViewModel.loadColors(): List<ColorItemState> {
    val colors =
        accountRepository.getUserPreferences(UserPreferencesType.COLORS)
    return colors.map { with(UserPreferencesMapper) { it.toUiModel() } }
}

package com.renneno.ecommerce.domain.preferencespanel

import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.data.api.models.UserPreferences

/**
 * The preferences panel's steps (declared nowhere; written from the panel's categories): [getNextPanel] saves the
 * choices of a panel and gives the panel after it, through the build's [UpdateUserPreferencesUseCase].
 */
class PreferencesPanelUseCase(private val updateUserPreferencesUseCase: UpdateUserPreferencesUseCase) {

    /** Saves [menuPreferences] (chosen or not) and gives the step after [preferencesType]; the dashboard's kind chose the options already. */
    suspend fun getNextPanel(
        menuPreferences: Map<UserPreferences, Boolean>,
        preferencesType: UserPreferencesType,
        @Suppress("UNUSED_PARAMETER") dashboardKind: DashboardKind?,
    ): NavDirections = updateUserPreferencesUseCase(menuPreferences, preferencesType)
}

/*
 * Saves a user's choices from a preferences menu, logs them to analytics and returns the
 * navigation step to the next filters screen. Keys mapped to true are added by ID and keys mapped
 * to false are removed, and the removal starts only after the addition call has returned. Then
 * preferencesType picks both the analytics event and the destination: category leads to size, size
 * to colour, and colours to the success screen.
 */
package com.renneno.ecommerce.domain.preferencespanel

import app.filters.ActionFiltersColorToFiltersSuccess
import app.ui.filters.ActionFiltersSizeToFiltersColor
import app.ui.screens.ActionFiltersCategoryToFiltersSize
import androidx.navigation.NavDirections
import kotlinx.coroutines.rx3.await as awaitCallback
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.data.api.models.UserPreferences
import com.renneno.ecommerce.data.repositories.AccountRepository

class UpdateUserPreferencesUseCase(
    private val accountRepository: AccountRepository,
    private val analytics: Analytics,
) {

    suspend operator fun invoke(
        menuPreferences: Map<UserPreferences, Boolean>,
        preferencesType: UserPreferencesType,
    ): NavDirections {

        // Each key lands in exactly one list by its Boolean value. An empty map gives two empty
        // lists, and both repository calls are still made with empty ID lists.
        val selectedPreferences = menuPreferences.filterValues { it }.keys.toList()
        val deselectedPreferences = menuPreferences.filterValues { !it }.keys.toList()

        // awaitCallback suspends until the returned Rx source finishes. If it fails, the error is
        // thrown here, so no removal or analytics happens.
        selectedPreferences.map { it.id }.let {
            accountRepository
                .addUserPreferences(it)
                .awaitCallback()
        }

        deselectedPreferences.map { it.id }.let {
            accountRepository
                .removeUserPreferences(it)
                .awaitCallback()
        }

        // Analytics is logged (the options' labels) only after both repository calls have returned.
        when (preferencesType) {
            // Selected labels drop nulls through mapNotNull, while deselected labels are passed as
            // they are, nulls included.
            UserPreferencesType.CATEGORY -> analytics.logFavouriteCategories(
                selectedPreferences.mapNotNull { it.label },
                deselectedPreferences.map { it.label },
            )

            UserPreferencesType.SIZE -> analytics.logFavouriteSizes(
                selectedPreferences.mapNotNull { it.label },
                deselectedPreferences.map { it.label },
            )

            UserPreferencesType.COLORS -> analytics.logFavouriteColors(
                selectedPreferences.mapNotNull { it.label },
                deselectedPreferences.map { it.label },
            )
        }

        // Both whens are exhaustive over the same enum without else, so a new UserPreferencesType
        // value needs a branch in each.
        return when (preferencesType) {
            UserPreferencesType.CATEGORY -> ActionFiltersCategoryToFiltersSize()
            UserPreferencesType.SIZE -> ActionFiltersSizeToFiltersColor()
            UserPreferencesType.COLORS -> ActionFiltersColorToFiltersSuccess()
        }
    }
}

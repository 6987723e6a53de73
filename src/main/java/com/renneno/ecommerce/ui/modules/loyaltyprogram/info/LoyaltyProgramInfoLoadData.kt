/*
 * Loads the loyalty profile from the repository into the view model's UI state, then clears the
 * loading flag. A failed fetch goes to handleError and leaves the earlier profile fields as they
 * were.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.info

import kotlinx.coroutines.flow.update
import mappers.loyaltyTier

suspend fun LoyaltyProgramInfoViewModel.loadData() {
    val loyaltyProgramProfile = runCatching {
        loyaltyProgramRepository.getLoyaltyProgramProfile()
    }.onFailure {
        handleError(it)
    }

    loyaltyProgramProfile.getOrNull()?.let { profile ->
        uiState.update {
            it.copy(
                points = profile.points,
                balance = profile.balance ?: 0,
                achievedTier = loyaltyTier(profile).isAchieved(),
                latestTransactions = profile.latestTransactions,
                commsConsents = profile.commsConsents,
            )
        }
    }

    // Runs after both success and failure, so the loading indicator is dismissed even when the
    // profile could not be fetched.
    uiState.update {
        it.copy(isLoading = false)
    }
}

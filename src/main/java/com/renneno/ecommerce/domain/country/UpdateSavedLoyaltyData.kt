/*
 * Refreshes the saved loyalty data by starting the active-card, card-template and, only when
 * RegionConfig.isPlOrRoCurrentLanguage holds, profile requests concurrently, then storing the
 * results together as one SavedLoyaltyData. A missing card code ends it without saving, any other
 * failure clears the saved data, and cancellation is rethrown.
 */
package com.renneno.ecommerce.domain.country

import com.renneno.ecommerce.data.models.SavedLoyaltyData
import app.core.RegionConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber
import app.util.LoyaltyLevelMapper

internal suspend fun CoroutineScope.updateSavedLoyaltyData(useCase: ChangeCountryUseCase) {
    try {
        val loyaltyCardDeferred = async {
            useCase.loyaltyCardRepository.getActiveLoyaltyCard()
        }
        val loyaltyCardTemplateDeferred = async {
            useCase.loyaltyProgramRepository.getUserLoyaltyCardTemplate()
        }
        // When the check is false, no profile request starts, so loyaltyProfile and loyaltyLevel
        // are stored as null.
        val loyaltyProfileDeferred = if (RegionConfig.isPlOrRoCurrentLanguage(useCase.configManager)) {
            async { useCase.loyaltyProgramRepository.getProfile() }
        } else null

        val loyaltyCardNumber = loyaltyCardDeferred.await()?.cardCode
            ?: return // return w/o save when the card number is missing
        val loyaltyProfile = loyaltyProfileDeferred?.await() // null when the profile isn't requested
        val loyaltyLevel = loyaltyProfile?.let(LoyaltyLevelMapper::map)
        val loyaltyCardTemplate = loyaltyCardTemplateDeferred.await()

        useCase.preferencesRepository.setSavedLoyaltyData(
            SavedLoyaltyData(
                cardNumber = loyaltyCardNumber,
                loyaltyCardTemplate = loyaltyCardTemplate,
                loyaltyLevel = loyaltyLevel,
                loyaltyProfile = loyaltyProfile,
            )
        )
    } catch (e: CancellationException) {
        // Rethrown so that cancellation reaches the caller instead of being logged and clearing
        // the saved data.
        throw e
    } catch (e: Throwable) {
        Timber.e(e, "Failed to update saved loyalty data during lang change")
        // Reset saved loyalty data
        useCase.preferencesRepository.setSavedLoyaltyData(null)
    }
}

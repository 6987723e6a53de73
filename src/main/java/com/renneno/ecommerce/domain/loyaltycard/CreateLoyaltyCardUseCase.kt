/*
 * Asks the backend to create a loyalty card at most once per app language. It only does this in
 * multi-country-language configurations and only for signed-in users. Languages already handled
 * are kept as a string set in shared preferences. A language is added to the set only after the
 * request has completed without error.
 */
package com.renneno.ecommerce.domain.loyaltycard

import app.core.RegionConfig as ConfigManager
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import app.cart5.AppPreferences
import app.cart5.ResponseMapper
import kotlinx.coroutines.rx3.await

private const val KEY_LANGUAGES_REQUESTED_CREATE_LOYALTY_CARD = "languages_requested_create_loyalty_card"

class CreateLoyaltyCardUseCase(
    private val preferencesRepository: AppPreferences,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val configManager: ConfigManager,
) {

    suspend operator fun invoke() {
        if (!configManager.isMultiCountryLanguage()) {
            return
        }

        if (preferencesRepository.getAuthToken().isBlank()) {
            return
        }

        val currentLanguage = preferencesRepository.getAppLanguage()
        // The null fallback guarantees a non-null set even if the stored value is missing.
        val languagesRequested = preferencesRepository.preferences.getStringSet(
            KEY_LANGUAGES_REQUESTED_CREATE_LOYALTY_CARD,
            emptySet(),
        ) ?: emptySet()

        if (languagesRequested.contains(currentLanguage)) {
            return
        }

        // If this request fails, await throws before the language is recorded, so a later call
        // retries it.
        loyaltyCardRepository
            .loyaltyCardApi
            .createLoyaltyCard(true)
            .map(ResponseMapper.loyaltyCard)
            .await()

        // The stored set is read again after the request completes
        val storedLanguages = preferencesRepository.preferences.getStringSet(
            KEY_LANGUAGES_REQUESTED_CREATE_LOYALTY_CARD,
            emptySet(),
        ) ?: emptySet()
        val editor = preferencesRepository.preferences.edit()
        editor.putStringSet(
            KEY_LANGUAGES_REQUESTED_CREATE_LOYALTY_CARD,
            storedLanguages + currentLanguage,
        )
        editor.apply()
    }
}

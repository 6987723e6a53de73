/*
 * Decides whether to offer the push agreement prompt, and offers it at most once. It returns false
 * for a blank auth token, when RegionConfig.isPlOrRoCurrentLanguage is false, or when the shown
 * flag is already set. Otherwise it asks the loyalty repository for an ADD_PUSH_AGREEMENT
 * activity.
 */
package com.renneno.ecommerce.domain.pushagreement

import app.core.RegionConfig
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import extensions.saveBoolean
import javax.inject.Inject
import app.cart5.AppPreferences

class ShouldShowPushAgreementUseCase
@Inject
constructor(
    private val preferencesRepository: AppPreferences,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val configManager: RegionConfig,
) {

    suspend operator fun invoke(): Boolean {
        if (preferencesRepository.getAuthToken().isBlank()) return false
        if (!RegionConfig.isPlOrRoCurrentLanguage(configManager)) return false
        if (preferencesRepository.preferences.getBoolean("is_push_agreement_shown", false)) {
            return false
        }

        return (
                loyaltyProgramRepository.getPromotionalActivities().any {
                    it.type == PromotionalActivityType.ADD_PUSH_AGREEMENT
                }
                ).also { shouldShow ->
                if (shouldShow) {
                    preferencesRepository.preferences.saveBoolean(
                        "is_push_agreement_shown",
                        true
                    )
                }
            }
    }

}

/*
 * Handles an elite code in one of three ways and returns a different result object for each.
 * Signed-out users get the code parked in the temporary value holder and receive EliteCodeSaved.
 * Signed-in users with a blank code or an ELITE or ELITE_2 level get a snackbar holder with the
 * already-active message. Everyone else triggers the B2B participation request and receives
 * EliteStatusActivated. The return type is Any, so callers must check the concrete type.
 */
package com.renneno.ecommerce.domain.elite

import snackbar.EliteCodeSaved
import snackbar.EliteStatusActivated
import app.snackbar.SnackbarDataHolder
import app.core.MessageDialogState
import com.renneno.ecommerce.data.api.models.EliteActivationRequest
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import app.cart5.AppPreferences
import app.cart5.FilterState as TempValueRepository
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import pl.com.renneno.ecommerce.R

class ActivateEliteStatusUseCase(
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val preferencesRepository: AppPreferences,
    private val tempValueRepository: TempValueRepository
) {
    suspend operator fun invoke(eliteCode: String?): Any {
        return if (preferencesRepository.getAuthToken().isBlank()) {
            // Not logged in: keep the code until the user signs in
            tempValueRepository.query = eliteCode
            EliteCodeSaved(eliteCode)
        } else if (eliteCode.isNullOrBlank()) {
            val dialogData = MessageDialogState(
                messageRes = R.string.elite_b2b_already_active_toast,
                okButtonTextRes = R.string.general_ok,
            )
            SnackbarDataHolder(dialogData)
        } else {
            // If no loyalty data is saved, the let receives null, which matches neither level, so
            // the user counts as not elite.
            val isElite = preferencesRepository.getSavedLoyaltyData()?.loyaltyLevel.let { it == LoyaltyLevel.ELITE || it == LoyaltyLevel.ELITE_2 }
            if (isElite) {
                val dialogData = MessageDialogState(
                    messageRes = R.string.elite_b2b_already_active_toast,
                    okButtonTextRes = R.string.general_ok,
                )
                SnackbarDataHolder(dialogData)
            } else {
                // If this suspending call throws, the exception propagates and no result object is
                // returned.
                loyaltyProgramRepository.subscriptionService.notifyAboutB2bCampaignParticipation(EliteActivationRequest(eliteCode))
                EliteStatusActivated
            }
        }
    }
}

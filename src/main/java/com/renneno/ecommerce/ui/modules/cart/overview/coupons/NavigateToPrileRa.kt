/*
 * Fetches user data preferences, saves them through userPreferencesRepository, then navigates to
 * the ski jumping info screen when skiJumpAgreement is true, else to the PrileRa agreement dialog,
 * showing loading meanwhile.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaNavArgs
import app.coupons.ActionCartCouponsToPrileRaDialog
import kotlinx.coroutines.flow.update
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import pl.com.renneno.ecommerce.R

internal suspend fun CartOverviewCouponsViewModel.navigateToPrileRa(regulationId: String) {
    uiState.update { it.copy(isLoading = true) }
    try {
        val prefs = accountRepository.getUserDataPreferences()
        userPreferencesRepository.setUserDataPreferences(prefs)
        // Null preferences or a false flag take the dialog branch.
        if (prefs?.skiJumpAgreement == true) {
            postCommand(NavigateAction(R.id.action_cart_coupons_to_ski_jumping_info))
        } else {
            // A non-numeric id such as "abc" throws here and ends in handleCoroutineException,
            // with no navigation.
            val id = regulationId.toIntOrNull()
                ?: throw IllegalArgumentException("Invalid regulation id: $regulationId")
            postCommand(
                ActionCartCouponsToPrileRaDialog(PrileRaNavArgs(isAgreement = true, regulationId = id))
            )
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        uiState.update { it.copy(isLoading = false) }
    }
}

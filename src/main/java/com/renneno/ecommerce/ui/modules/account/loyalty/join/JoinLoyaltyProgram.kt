/*
 * Extension that enrolls the user: saves an active newsletter agreement if the UI state marks it
 * accepted, then makes sure a loyalty card exists. It then sends Joined and calls retry(); any
 * exception goes to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.join

import rxawait.awaitSingle
import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import kotlinx.coroutines.flow.update
import app.cart5.ResponseMapper

internal suspend fun LoyaltyJoinViewModel.joinLoyaltyProgram() {
    try {
        if (uiState.value.isAgreementAccepted) {
            storeRepository.saveAgreements(
                agreements = listOf(
                    Agreement(
                        scope = AgreementScope.NEWSLETTER,
                        active = true,
                    )
                )
            )
        }
        val loyaltyCards = loyaltyCardRepository.getLoyaltyCards()
        // A card is created only when none exist, without a joining notification; otherwise the
        // first card's code is queried with ACTIVE status and the result is unused.
        if (loyaltyCards.isEmpty()) {
            loyaltyCardRepository.loyaltyCardApi.createLoyaltyCard(notifyAboutJoining = false)
                .map(ResponseMapper.loyaltyCard)
                .awaitSingle()
        } else {
            loyaltyCardRepository.getLoyaltyCardsByStatus(
                cardCode = loyaltyCards.first().cardCode,
                status = LoyaltyCardInternalStatus.ACTIVE,
            )
        }
        eventChannel.trySend(LoyaltyJoinEvent.Joined)
        retry()
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Runs after success and failure alike, so isLoading is always cleared.
        state.update { it.copy(isLoading = false) }
    }
}

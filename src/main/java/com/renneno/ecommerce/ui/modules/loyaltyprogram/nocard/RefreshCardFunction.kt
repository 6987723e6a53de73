/*
 * Refreshes the loyalty card from the repository and reports the result through view model state
 * and events.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.nocard

import loyalty.LoyaltyCardRefreshedEvent
import loyalty.LoyaltyProgramNoCardViewModel
import kotlinx.coroutines.flow.update
import mappers.LoyaltyCardListMapper

/** Syncs the loyalty card and sends an event once a card is available. */
internal fun LoyaltyProgramNoCardViewModel.refreshLoyaltyCard() {
    state.update { it.copy(isLoading = true) }
    launchResultTask("refreshLoyaltyCard", true) {
        // Failures from the sync or the mapping are caught here, so the loading flag is still
        // cleared at the end.
        runCatching {
            repository.syncLoyaltyCard(true)
            LoyaltyCardListMapper.map(repository.getLoyaltyCards())
        }.onFailure { error ->
            handleError(error)
            state.update { it.copy(isError = true) }
        }.onSuccess { hasCard ->
            if (hasCard) {
                sendEvent(LoyaltyCardRefreshedEvent())
            } else {
                // A successful sync with no card only clears the error flag and sends no event.
                state.update { it.copy(isError = false) }
            }
        }
        state.update { it.copy(isLoading = false) }
    }
}

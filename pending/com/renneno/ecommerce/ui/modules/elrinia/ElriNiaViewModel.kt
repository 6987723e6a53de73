/*
 * Drives the ElriNia screen state. loadData fetches the promoted events into uiState, and the
 * remind-me handler subscribes to a push campaign and sends a success message through
 * snackbarMessages. Both run in a launched coroutine that sets isLoading first and clears it in
 * finally, so the flag resets after success or failure, and any exception goes to handleError.
 */
package com.renneno.ecommerce.ui.modules.elrinia

import com.renneno.ecommerce.data.api.models.ElriNiaPromotedResponse
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.event2.EventItemUiModel
import kotlinx.coroutines.flow.update
import app.core.MessageDialogState
import network.awaitListener
import pl.com.renneno.ecommerce.R

class ElriNiaViewModel : BaseViewModel() {

    override fun loadData() {
        launch {
            try {
                uiState.update { it.copy(isLoading = true) }
                val elriNia: ElriNiaPromotedResponse =
                    awaitListener(screenRepository.apiService.getElriNiaPromoted())
                // isGuest is true when the stored token is blank, so an empty token counts as
                // signed out; dateRange pairs dateFrom with dateTo, in that order.
                uiState.update {
                    it.copy(
                        isGuest = preferencesRepository.getToken().isBlank(),
                        events = elriNia.events.toEventItems(),
                        dateRange = elriNia.meta.dateFrom to elriNia.meta.dateTo
                    )
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onIconButtonRemindMeClicked(event: EventItemUiModel) {
        launch {
            try {
                uiState.update { it.copy(isLoading = true) }
                // This check runs after isLoading is set and inside the try block. A null or blank
                // campaign id throws IllegalArgumentException into handleError, and finally still
                // resets the state.
                require(!event.campaignId.isNullOrBlank()) { "Campaign id is required" }
                loyaltyProgramRepository.subscribeToPushCampaign(
                    campaignId = event.campaignId
                )
                snackbarMessages.send(
                    MessageDialogState(
                        message = R.string.account_calendar_remind_me_success,
                        positiveButtonRes = R.string.nps_survey_success_action
                    )
                )
            } catch (e: Exception) {
                handleError(e)
            } finally {
                // Also closes the event options once the request has finished
                uiState.update {
                    it.copy(
                        isLoading = false,
                        displayOptionsForEvent = null
                    )
                }
            }
        }
    }
}

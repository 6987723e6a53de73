/*
 * Subscribes the user to the event's push campaign and confirms with a dialog, with the loading
 * flag raised while the request runs.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import pl.com.renneno.ecommerce.R
import app.core.MessageDialogButton
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import kotlinx.coroutines.flow.update

internal suspend fun RennenoEventDetailsViewModel.onIconButtonRemindMeClicked(
    container: PageContainerEvent
) {
    try {
        uiStateFlow.update { it.copy(isLoading = true) }
        val campaignId = container.campaignId
        // A null or blank campaign id is thrown as IllegalArgumentException, so no subscription is
        // attempted. The error reaches handleCoroutineException like any repository failure.
        if (campaignId.isNullOrBlank()) {
            throw IllegalArgumentException("Campaign id is required")
        }
        loyaltyProgramRepository.subscribeToPushCampaign(campaignId)
        messageEvents.postEvent(
            MessageDialogButton(
                title = R.string.account_calendar_remind_me_success,
                button = R.string.nps_survey_success_action
            )
        )
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        uiStateFlow.update { it.copy(isLoading = false) }
    }
}

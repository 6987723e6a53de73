/*
 * Applies the container's card template to the user's loyalty card, reloads the template and saves
 * it into the local loyalty data. Success shows a dialog whose button opens the loyalty screen.
 * Failures show a red error dialog rather than going through the shared exception handler.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import pl.com.renneno.ecommerce.R
import app.core.MessageDialogButton
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.models.SavedLoyaltyData
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal suspend fun RennenoEventDetailsViewModel.onCardActivationTurnOnClicked(
    container: PageContainer,
    savedLoyaltyData: SavedLoyaltyData?
) {
    uiStateFlow.update { it.copy(isLoading = true) }
    try {
        // A container without a card template fails here before any repository call and ends in
        // the error dialog.
        val templateId = container.cardTemplate?.id
            ?: throw IllegalArgumentException("Card template is required for activation")
        loyaltyProgramRepository.updateLoyaltyCardTemplate(templateId)
        val updatedTemplate = loyaltyProgramRepository.getUserLoyaltyCardTemplate()
        // When there is no saved loyalty data, null is passed on.
        preferencesRepository.setSavedLoyaltyData(
            savedLoyaltyData?.withLoyaltyCardTemplate(updatedTemplate)
        )
        messageEvents.postEvent(
            MessageDialogButton(
                title = R.string.loyalty_card_template_preview_success,
                button = R.string.general_show,
                onButtonClicked = { postCommand(ActionGlobalToLoyaltyFragment()) }
            )
        )
    } catch (e: Exception) {
        // ensureActive rethrows if this coroutine was cancelled, so a cancellation is not shown as
        // an error. A CancellationException thrown while the coroutine is still active falls
        // through to the dialog.
        if (e is CancellationException) coroutineContext.ensureActive()
        Timber.d(e)
        messageEvents.postEvent(
            MessageDialogButton(
                color = R.color.complementary_red,
                title = R.string.loyalty_card_template_preview_error,
                button = R.string.general_ok
            )
        )
    } finally {
        uiStateFlow.update { it.copy(isLoading = false) }
    }
}

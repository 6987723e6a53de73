package com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview

import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplate
import com.renneno.ecommerce.data.models.SavedLoyaltyData
import kotlinx.coroutines.channels.Channel
import loyalty2.LoyaltyTemplatePreviewViewModel

// The template preview's view model's members that its dialog, activation and close call (declared nowhere; written
// from those callers).

/** The loading flag that the activation sets; the dialog's overlay reads it as `loading`. */
val LoyaltyTemplatePreviewViewModel.loadingState get() = _loading

/** The saved loyalty data and the signed-in customer's token. */
val LoyaltyTemplatePreviewViewModel.loyaltyStore get() = preferencesRepository

/** Hands a result to the screen that opened the preview, through the events as the activation's are. */
val LoyaltyTemplatePreviewViewModel.resultState get() = ResultState(events)

class ResultState(private val events: Channel<Any>) {
    fun setResult(result: Int) = events.post(result)
}

fun Channel<Any>.post(value: Any) {
    trySend(value)
}

fun LoyaltyTemplatePreviewViewModel.onActivateClicked() = LoyaltyTemplatePreviewDialogActivate(this).activate()

fun LoyaltyTemplatePreviewViewModel.navigateToSource() = LoyaltyTemplatePreviewDialogClose(this).close()

fun LoyaltyTemplatePreviewViewModel.close() = navigateBack()

/** The activation that the turn-on button runs. */
internal fun activateLoyaltyCard(viewModel: LoyaltyTemplatePreviewViewModel, loyaltyData: SavedLoyaltyData?): suspend () -> Unit =
    { viewModel.activateTemplate(loyaltyData) }

/** The saved loyalty data with the card's template replaced. */
fun SavedLoyaltyData.withLoyaltyCardTemplate(template: LoyaltyCardTemplate) = copy(loyaltyCardTemplate = template)

/*
 * Activates the template shown in the preview dialog as the user's loyalty card. Nothing happens
 * if the stored auth token is blank. If the saved card already has the template's id, result 3 is
 * set and the dialog closes. Otherwise activateLoyaltyCard runs in the view model scope with the
 * saved data.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview

import loyalty2.LoyaltyTemplatePreviewViewModel

internal class LoyaltyTemplatePreviewDialogActivate(private val viewModel: LoyaltyTemplatePreviewViewModel) {
    fun activate() {
        val loyaltyStore = viewModel.loyaltyStore
        if (loyaltyStore.getAuthToken().isBlank()) return
        var savedLoyaltyData = loyaltyStore.getSavedLoyaltyData()
        val currentCard = savedLoyaltyData?.loyaltyCardTemplate
        val template = viewModel.template
        // The selected template is already the active card
        if (currentCard != null && currentCard.id == template.id) {
            viewModel.resultState.setResult(3)
            viewModel.close()
            return
        }
        viewModel.launchInViewModelScope(
            tag = "card_activation_turn_on",
            allowInterrupt = true,
            block = activateLoyaltyCard(viewModel, savedLoyaltyData)
        )
    }
}

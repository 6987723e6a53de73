package com.renneno.ecommerce.ui.modules.elrinia.details

import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplate
import com.renneno.ecommerce.data.models.SavedLoyaltyData

/** The saved loyalty data with the card's template the server now gives (after a card template is turned on). */
internal fun SavedLoyaltyData.withLoyaltyCardTemplate(template: LoyaltyCardTemplate): SavedLoyaltyData =
    copy(loyaltyCardTemplate = template)
